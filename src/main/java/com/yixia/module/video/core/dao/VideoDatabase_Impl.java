/*
 * Implements VideoDatabase for Room. createOpenHelper wires a RoomOpenHelper delegate at version 2
 * that creates, drops and validates the play and cache tables and records the identity hash. On
 * open the delegate hands the database to the invalidation tracker. Each DAO is built lazily, once
 * per database, using double-checked locking on a volatile field. The column lists in
 * onValidateSchema must match the CREATE statements exactly, or opening fails validation.
 */
package com.yixia.module.video.core.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.CacheDao;
import app.data.CacheDaoImpl;
import app.data.PlayDao;
import app.data.PlayDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of VideoDatabase (play.db, version 2): the `play` table of PlayRecord and
 * the `cache` table of CacheModel, laid out as MIGRATION_1_2 creates it.
 */
public final class VideoDatabase_Impl extends VideoDatabase {

    /**
     * This value goes to RoomOpenHelper and into room_master_table. Room compares the stored value
     * with it on open to detect a schema change, so it must change whenever the tables change.
     */
    private static final String IDENTITY = "5c1a7d4e0f9b3a28c6e41d7f90b2a3c8";

    /**
     * A single-column primary key gives one play row per id; the NOT NULL numeric columns match
     * the notNull flags checked in onValidateSchema.
     */
    private static final String CREATE_PLAY = "CREATE TABLE IF NOT EXISTS `play` (`id` TEXT NOT NULL, `path` TEXT,"
            + " `progress` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    /**
     * The composite key (id, clarity) allows one cache row per video per clarity, so id A at two
     * clarities gives two rows, while the same pair again conflicts.
     */
    private static final String CREATE_CACHE = "CREATE TABLE IF NOT EXISTS `cache` (`id` TEXT NOT NULL,"
            + " `clarity` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `url` TEXT, `path` TEXT,"
            + " `progress` INTEGER NOT NULL, `size` INTEGER NOT NULL, `ext` TEXT, `create_time` INTEGER NOT NULL,"
            + " PRIMARY KEY(`id`, `clarity`))";

    /**
     * volatile lets the double-checked creation below publish a fully built DAO to other threads.
     */
    private volatile PlayDao playDao;
    private volatile CacheDao cacheDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 here must equal the database version; RoomOpenHelper runs the configured
        // migrations when the file's version differs.
        final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_PLAY);
                db.execSQL(CREATE_CACHE);
                // On later opens Room reads the identity hash from row 42 of this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when Room rebuilds the schema destructively; it drops only these two
                // tables, not room_master_table.
                db.execSQL("DROP TABLE IF EXISTS `play`");
                db.execSQL("DROP TABLE IF EXISTS `cache`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker is initialised, because the tracker
                // works on this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> play = new HashMap<>();
                // The Column arguments are name, declared type, notNull, primary key position
                // (1-based, 0 when not in the key) and default value (none).
                play.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                play.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                play.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                play.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                play.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty foreign key and index sets mean the table must have none of either for
                // equals to pass.
                RoomOpenHelper.ValidationResult result = check(db, new TableInfo("play", play, new HashSet<>(), new HashSet<>()));
                // Returns at the first mismatch, so the message names the table that failed.
                if (!result.isValid) {
                    return result;
                }
                HashMap<String, TableInfo.Column> cache = new HashMap<>();
                cache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Position 2 puts clarity second in the key, matching PRIMARY KEY(`id`,
                // `clarity`).
                cache.put("clarity", new TableInfo.Column("clarity", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                cache.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // If cache also matches, the result is valid and the open continues.
                return check(db, new TableInfo("cache", cache, new HashSet<>(), new HashSet<>()));
            }
        }, IDENTITY, "");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected) {
        TableInfo found = TableInfo.read(db, expected.name);
        // TableInfo.equals compares columns, foreign keys and indices. The mismatch message holds
        // both layouts, and Room fails the open with it.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, expected.name + "\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views; changes to play and cache notify observers of
        // queries on those tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "play", "cache");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all; if one throws, setTransactionSuccessful
            // is skipped and endTransaction rolls both back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `play`");
            db.execSQL("DELETE FROM `cache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Maps each DAO interface to the type converters its implementation needs.
        converters.put(PlayDao.class, PlayDaoImpl.getRequiredConverters());
        converters.put(CacheDao.class, CacheDaoImpl.getRequiredConverters());
        return converters;
    }

    @Override
    public PlayDao getCacheIndexDao() {
        // Returns the one PlayDaoImpl of this database, created on the first call under this
        // object's lock; later calls skip the lock.
        if (playDao == null) {
            synchronized (this) {
                if (playDao == null) {
                    playDao = new PlayDaoImpl(this);
                }
            }
        }
        return playDao;
    }

    @Override
    public CacheDao getCacheDao() {
        // Uses the same lazy pattern and the same lock as the play DAO, so both are created at
        // most once.
        if (cacheDao == null) {
            synchronized (this) {
                if (cacheDao == null) {
                    cacheDao = new CacheDaoImpl(this);
                }
            }
        }
        return cacheDao;
    }
}
