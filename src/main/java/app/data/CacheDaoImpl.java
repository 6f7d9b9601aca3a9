/*
 * Room data-access implementation for the cache table, whose rows are addressed by the pair of id
 * and clarity. Writes go through entity adapters or compiled statements built once in the
 * constructor. Each write runs inside its own database transaction, which commits only when the
 * statement finishes without throwing. Single-value reads borrow a pooled query, bind id and
 * clarity, read the first row and fall back to 0 when there is none. observeActive returns an Rx
 * Flowable that re-runs its query whenever Room reports the cache table changed, so the writes
 * here push fresh lists to its subscribers.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CacheDaoImpl implements CacheDao {
    /**
     * Database the adapters and statements are bound to; it also supplies the transaction and
     * suspend checks the DAO methods call before touching it.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the INSERT below once and binds one CacheModel per executed row.
     */
    private final EntityInsertionAdapter<CacheModel> __insertionAdapterOfCacheModel;

    /**
     * Compiles the UPDATE below once; handleMultiple binds and runs it for each model passed to
     * update().
     */
    private final EntityDeletionOrUpdateAdapter<CacheModel> __updateAdapterOfCacheModel;

    /**
     * Shared statements are compiled once and handed out by acquire(). Each caller must call
     * release() afterwards, which the methods below do in finally blocks so a throwing update does
     * not keep the statement checked out.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public CacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCacheModel = new EntityInsertionAdapter<CacheModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a row that collides with an existing key or unique constraint fails
                // with a constraint exception. The surrounding transaction in insert() then rolls
                // back, so none of that batch is kept.
                return "INSERT OR ABORT INTO `cache` (`id`,`clarity`,`type`,`status`,`url`,`path`,`progress`,`size`,`ext`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheModel value) {
                // Placeholders 1 to 10 follow the column order of the INSERT. Nullable strings and
                // the boxed create time become SQL NULL, while type, status, progress and size are
                // primitives and are bound directly.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getClarity() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClarity());
                }
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getStatus());
                if (value.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrl());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPath());
                }
                stmt.bindLong(7, value.getProgress());
                stmt.bindLong(8, value.getSize());
                if (value.getExt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExt());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getCreateTime());
                }
            }
        };
        this.__updateAdapterOfCacheModel = new EntityDeletionOrUpdateAdapter<CacheModel>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id and clarity, and the SET list rewrites all ten columns,
                // so every field of the passed model replaces the stored one.
                return "UPDATE OR ABORT `cache` SET `id` = ?,`clarity` = ?,`type` = ?,`status` = ?,`url` = ?,`path` = ?,`progress` = ?,`size` = ?,`ext` = ?,`create_time` = ? WHERE `id` = ? AND `clarity` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheModel value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getClarity() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClarity());
                }
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getStatus());
                if (value.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrl());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPath());
                }
                stmt.bindLong(7, value.getProgress());
                stmt.bindLong(8, value.getSize());
                if (value.getExt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExt());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getCreateTime());
                }
                // Placeholders 11 and 12 bind the model's own id and clarity for the WHERE clause.
                // Because SET positions 1 and 2 get the same values, this update cannot move a row
                // to a new key. A null id or clarity matches nothing, since NULL = NULL is not
                // true in SQL.
                if (value.getId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getId());
                }
                if (value.getClarity() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getClarity());
                }
            }
        };
        this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Touches only progress and size, leaving status and the other columns as stored.
                return "UPDATE cache SET progress = ?,size = ? WHERE id = ? AND clarity=?";
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE cache SET status = ? WHERE id = ? AND clarity=?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row for one id and clarity pair; a null in either argument matches
                // no row.
                return "DELETE FROM cache WHERE id = ? AND clarity=?";
            }
        };
    }

    /**
     * No type converters are needed, since every column maps to a string or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final CacheModel... cache) {
        // Fails fast if called inside a suspending Room transaction. The begin, success and end
        // calls make the whole batch commit or roll back together.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheModel.insert(cache);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CacheModel... cache) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once per model. A model with no matching row changes nothing and
            // raises no error.
            __updateAdapterOfCacheModel.handleMultiple(cache);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateProgress(final String id, final String clarity, final long progress,
            final long size) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts and released in the finally block
        // even when the update throws, so the shared instance can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, size);
        _argIndex = 3;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 4;
        if (clarity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, clarity);
        }
        __db.beginTransaction();
        try {
            // Number of rows changed; 0 when nothing matches, for example after the row was
            // deleted or when id or clarity is null.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateProgress.release(_stmt);
        }
    }

    @Override
    public void updateStatus(final String id, final String clarity, final int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        if (clarity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, clarity);
        }
        __db.beginTransaction();
        try {
            // The changed-row count is discarded, so callers cannot tell whether a row existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public void delete(final String id, final String clarity) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, transact and release sequence as the two updates above, with two
        // placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (clarity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, clarity);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Flowable<List<CacheModel>> observeActive() {
        // Only rows with a positive status are emitted, newest create_time first. Rows whose
        // create_time is NULL sort last, because SQLite treats NULL as smaller than any value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cache WHERE status>0 ORDER BY create_time DESC",0);
        // Emits the query result on subscription and again each time Room invalidates the cache
        // table, for example after updateProgress. The false argument means the query is not
        // wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"cache"}, new Callable<List<CacheModel>>() {
            @Override
            public void finalize() {
                // The pooled query is reused for every re-run of call(), so it is handed back only
                // when this callable is finalized.
                _statement.release();
            }

            @Override
            public List<CacheModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name on each run; a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    // Sized from the row count so the list does not grow while it is filled.
                    final List<CacheModel> _result = new ArrayList<CacheModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CacheModel _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpClarity;
                        if (_cursor.isNull(_cursorIndexOfClarity)) {
                            _tmpClarity = null;
                        } else {
                            _tmpClarity = _cursor.getString(_cursorIndexOfClarity);
                        }
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final long _tmpProgress;
                        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final String _tmpExt;
                        if (_cursor.isNull(_cursorIndexOfExt)) {
                            _tmpExt = null;
                        } else {
                            _tmpExt = _cursor.getString(_cursorIndexOfExt);
                        }
                        final Long _tmpCreateTime;
                        // create_time is read into a boxed Long, so a NULL column stays null
                        // instead of becoming 0.
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        }
                        _item = new CacheModel(_tmpId,_tmpClarity,_tmpType,_tmpStatus,_tmpUrl,_tmpPath,_tmpProgress,_tmpSize,_tmpExt,_tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failed row mapping does not leak the cursor.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public int getStatus(final String id, final String clarity) {
        // The pooled query reserves two bind arguments; it is released together with the cursor in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT status FROM cache WHERE id = ? AND clarity=?",2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (clarity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clarity);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Returns 0 when no row matches, the same value a stored status of 0 gives;
            // observeActive also treats 0 as inactive.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCacheProgress(final String id, final String clarity) {
        // Percentage done, computed in SQL with integer division: progress 250 and size 1000 give
        // 250 * 100 / 1000 = 25. The size > 0 filter skips rows with zero or negative size, which
        // avoids dividing by zero. Such rows fall through to the 0 default below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT progress * 100 / size FROM cache WHERE id = ? AND clarity=? AND size > 0",2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (clarity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clarity);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // The single result column is the computed percentage, read by position 0 because
                // it has no column name to look up.
                _result = _cursor.getInt(0);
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
