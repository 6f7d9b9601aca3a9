/*
 * Defines the Room database "play.db" at version 2, holding play records and cache entries behind
 * two DAOs. The 1→2 migration adds the cache table, whose (id, clarity) key allows one entry per
 * clarity of a media item. getDatabase builds a new instance on every call, so callers close it
 * with use, which works because the class implements Closeable.
 */
package com.yixia.module.video.core.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.CacheDao
import app.data.CacheModel
import app.data.PlayDao
import app.data.PlayRecord
import java.io.Closeable

@Database(
    version = 2,
    entities = [PlayRecord::class, CacheModel::class]
)
abstract class VideoDatabase : RoomDatabase(), Closeable {

    abstract val cacheIndexDao: PlayDao

    abstract val cacheDao: CacheDao

    /**
     * Delegating to RoomDatabase.close is what makes the instance satisfy Closeable for use
     * blocks.
     */
    override fun close() {
        super.close()
    }

    companion object {

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These columns must match what Room expects for CacheModel at version 2.
                // Otherwise Room's schema check fails when the migrated database is opened.
                val sql = ("CREATE TABLE IF NOT EXISTS cache (\n"
                        + "  id text NOT NULL,\n"
                        + "  clarity text NOT NULL,\n"
                        + "  type integer NOT NULL,\n"
                        + "  status integer NOT NULL,\n"
                        + "  url text,\n"
                        + "  path text,\n"
                        + "  progress integer NOT NULL,\n"
                        + "  size integer NOT NULL,\n"
                        + "  ext text,\n"
                        + "  create_time integer NOT NULL,\n"
                        + "  PRIMARY KEY(id, clarity)\n"
                        + ");")
                database.execSQL(sql)
            }
        }

        fun getDatabase(context: Context): VideoDatabase {
            return Room.databaseBuilder(
                context,
                VideoDatabase::class.java,
                "play.db"
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }

        suspend fun clearCache(
            context: Context
        ) {
            // This calls clear on cacheIndexDao, which is typed PlayDao, not on cacheDao. The
            // temporary instance is closed afterwards.
            getDatabase(context).use { it.cacheIndexDao.clear() }
        }
    }
}
