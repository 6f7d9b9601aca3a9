/*
 * Room data-access implementation for the play table, keyed by a single id. Writes use the
 * insertion adapter or compiled statements created in the constructor and run inside a transaction
 * that rolls back if the statement throws. Shared statements are released in finally so they can
 * be reused. Reads bind the id to a pooled query, inspect only the first row and return null or 0
 * when the id is absent. Through getProgress, a missing record therefore looks the same as a
 * stored progress of 0.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PlayDaoImpl implements PlayDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PlayRecord> __insertionAdapterOfPlayRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PlayDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlayRecord = new EntityInsertionAdapter<PlayRecord>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: a record whose id already exists replaces the stored row instead of
                // failing. PlayRecord derives the id from the path, so saving the same path again
                // overwrites its progress.
                String _sql = "INSERT OR REPLACE INTO `play` (`id`,`path`,`progress`,`duration`,`update_time`) VALUES (?,?,?,?,?)";
                return _sql;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayRecord value) {
                // Placeholders follow the INSERT column order. Only id and path can be NULL; the
                // three longs are bound as given.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                stmt.bindLong(3, value.getProgress());
                stmt.bindLong(4, value.getDuration());
                // update_time comes from the model, which the PlayRecord constructor fills with
                // System.currentTimeMillis().
                stmt.bindLong(5, value.getUpdateTime());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM play WHERE id = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so clear() empties the whole table.
                String query = "DELETE FROM play";
                return query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final PlayRecord... records) {
        // All records of one call commit together; if any insert throws, none of them are kept.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlayRecord.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the single row with this id; an unknown id changes nothing.
     */
    @Override
    public void deleteById(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which matches no row in SQL, so nothing is deleted.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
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
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Nothing to bind; the statement is still acquired and released so its compiled form is
        // reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public PlayRecord get(final String id) {
        final String _sql = "SELECT * FROM play WHERE id = ?";
        // 1 is the number of bind arguments the pooled query reserves.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so an unexpected schema throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final PlayRecord _result;
            // Only the first row is read, and a missing id returns null.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpProgress;
                _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _result = new PlayRecord(_tmpId,_tmpProgress,_tmpDuration);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                // Path and update time are applied after construction, so the stored update_time
                // replaces the timestamp the constructor set to the current time.
                _result.setPath(_tmpPath);
                _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads only the progress column for one id.
     */
    @Override
    public long getProgress(final String id) {
        final String _sql = "SELECT progress FROM play WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                // An absent id yields 0, the same as a record whose progress is 0.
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
}
