/*
 * Room database with a single entity, NetworkCacheEntity, stored in "network_database.db" at
 * schema version 1. getInstance lazily builds one shared instance, using a volatile field and
 * double-checked locking on the class. clearDatabase empties every table through that instance.
 */
package com.ixrorel.basic.http.dao;

import androidx.room.Database;
import androidx.room.Room;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.cache.NetworkCacheDao;
import app.cache.NetworkCacheEntity;

/**
 * 请求数据库
 */
@Database(entities = {NetworkCacheEntity.class}, version = 1, exportSchema = false)
public abstract class RequestDatabase extends RoomDatabase {

    /**
     * 获取网络请求访问接口类
     *
     * @return 接口
     */
    public abstract NetworkCacheDao getNetworkDao();

    // 实例
    private static volatile RequestDatabase instance;

    /**
     * 获取访问数据库的单例对象
     *
     * @param context context
     * @return 单例对象
     */
    public static RequestDatabase getInstance(final Context context) {
        // Fast path: once the instance exists, no lock is taken.
        if (instance == null) {
            synchronized (RequestDatabase.class) {
                // The second check inside the lock stops two racing threads from both building a
                // database. The application context is used, so the instance never holds on to an
                // Activity that is passed in.
                if (instance == null) {
                    // 创建数据库，名为 network_database.db
                    instance = Room.databaseBuilder(context.getApplicationContext(), RequestDatabase.class, "network_database.db")
                            .build();

                }
            }
        }
        return instance;
    }

    /**
     * 清除数据库
     *
     * @param context context
     */
    public static void clearDatabase(final Context context) {
        // clearAllTables refuses to run on the main thread, so this method must be called from a
        // background thread.
        RequestDatabase requestDatabase = getInstance(context);
        requestDatabase.clearAllTables();
    }
}
