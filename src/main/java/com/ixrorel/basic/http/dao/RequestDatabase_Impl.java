/*
 * Concrete RequestDatabase that defines the single "network" table and how it is opened. The
 * open-helper delegate creates, drops and validates the table, and on open it records the database
 * and starts invalidation tracking before notifying registered callbacks. Validation compares the
 * expected columns with what TableInfo reads from disk. clearAllTables deletes rows inside a
 * transaction, then checkpoints the write-ahead log and vacuums. The DAO is created lazily on
 * first request.
 */
package com.ixrorel.basic.http.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.room.RoomDatabase;

import app.cache.NetworkCacheDao;
import app.cache.NetworkCacheDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestDatabase_Impl extends RequestDatabase {

    /**
     * Volatile so the double-checked lazy creation in getNetworkDao publishes a fully built DAO to
     * other threads.
     */
    private volatile NetworkCacheDao networkDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so invalidation tracks only the "network" table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "network");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The delete runs inside a transaction, and the finally block ends that transaction
        // whether or not the delete succeeded.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `network`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint writes the log content back into the main file. VACUUM is run only
            // when no outer transaction is open, because SQLite rejects VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate version 1 must equal the @Database version. The two hash strings at the end
        // are checked against the value stored in room_master_table when the database opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // id is a non-null integer primary key; update_time and expiration are non-null
                // integers; path and response are nullable text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `network` "
                        + "(`id` INTEGER NOT NULL, `path` TEXT, `update_time` INTEGER NOT NULL," +
                        " `expiration` INTEGER NOT NULL, `response` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                // Stores the identity hash in row 42; it must match the first hash passed to
                // RoomOpenHelper, or the schema is treated as mismatched.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, 'c10e592e8aa0a5ba56b830ae75a35fe8')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops the table, then tells each registered callback that a destructive
                // migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `network`");
                if (RequestDatabase_Impl.this.mCallbacks !=
                        null) {
                    for (int _i = 0, _size =
                         RequestDatabase_Impl.this.mCallbacks.size();
                         _i < _size; _i++) {
                        ((RoomDatabase.Callback) RequestDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after the tables exist and only forwards onCreate to registered callbacks.
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (RequestDatabase_Impl.this.mCallbacks !=
                        null) {
                    for (int _i = 0, _size =
                         RequestDatabase_Impl.this.mCallbacks.size();
                         _i < _size; _i++) {
                        ((RoomDatabase.Callback) RequestDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker started before callbacks run, so
                // those callbacks already see a usable database.
                RequestDatabase_Impl.this.mDatabase = _db;
                RequestDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RequestDatabase_Impl.this.mCallbacks !=
                        null) {
                    int _size =
                            RequestDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RequestDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrating; this schema defines no
                // full-text tables itself.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The expected columns: only id has primary-key position 1, every other column has
                // 0, and no column has a default value.
                final HashMap<String, TableInfo.Column> _columnsNetwork =
                        new HashMap<String, TableInfo.Column>(5);
                _columnsNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNetwork.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsNetwork.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                _columnsNetwork.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, 1));
                _columnsNetwork.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNetwork = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNetwork = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNetwork = new TableInfo("network", _columnsNetwork, _foreignKeysNetwork, _indicesNetwork);
                final TableInfo _existingNetwork =
                        TableInfo.read(_db, "network");
                // On any difference in columns, foreign keys or indices, validation fails and the
                // result carries the expected and found descriptions.
                if (!_infoNetwork.equals(_existingNetwork)) {
                    return new RoomOpenHelper.ValidationResult(false, "network(com.ixrorel.basic.http.dao.RequestModel).\n"
                            + " Expected:\n" + _infoNetwork + "\n"
                            + " Found:\n" + _existingNetwork);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "c10e592e8aa0a5ba56b830ae75a35fe8", "7879f641ee6dfaaba9ad772d7dba81ce");
        // The database file name comes from the configuration, which getInstance sets to
        // "network_database.db".
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Maps the DAO class to the converters NetworkCacheDaoImpl reports it needs.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NetworkCacheDao.class, NetworkCacheDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public NetworkCacheDao getNetworkDao() {
        // Fast path without a lock. The check is repeated inside the lock so only one
        // NetworkCacheDaoImpl is ever created per database instance.
        if (networkDao != null) {
            return networkDao;
        } else {
            synchronized (this) {
                if (networkDao == null) {
                    networkDao = new NetworkCacheDaoImpl(this);
                }
                return networkDao;
            }
        }
    }
}
