/*
 * Implements the cache DAO over a RoomDatabase with hand-bound SQLite statements. Writes run
 * inside a transaction that commits only once setTransactionSuccessful is reached, so a failed
 * insert or delete leaves the table unchanged. Reads run a one-argument query through DBUtil and,
 * in finally, close the cursor and release the pooled query. The insertion adapter and the delete
 * statement are built once in the constructor and reused by every call.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NetworkCacheDaoImpl implements NetworkCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NetworkCacheEntity> __insertionAdapterOfNetworkCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NetworkCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds columns in the order of the INSERT; a null path or response becomes SQL NULL rather
    // than a bound string.
    this.__insertionAdapterOfNetworkCacheEntity = new EntityInsertionAdapter<NetworkCacheEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `network` (`id`,`path`,`update_time`,`expiration`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkCacheEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getUpdateTime());
        stmt.bindLong(4, value.getExpiration());
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM network WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NetworkCacheEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs share one transaction, so if one fails none of them are
    // committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetworkCacheEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in finally, so it goes back for reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public String getResponse(final int id) {
    final String _sql = "SELECT response FROM network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No matching row and a NULL response column both yield null, which CacheLoader treats as a
      // miss.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getExpiration(final int id) {
    final String _sql = "SELECT expiration FROM network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // A missing row yields 0, and CacheExpiryFilter counts 0 as expired, so an uncached id tests
      // as expired.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
