package com.ixrorel.basic.http.dao;

import a.b0.g1;
import a.b0.i3.h_2;
import a.b0.q2;
import a.b0.y1;

import androidx.room.RoomDatabase;

import app.cache.NetworkCacheDao;
import app.cache.NetworkCacheDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestDatabase_Impl extends RequestDatabase {

    private volatile NetworkCacheDao networkDao;

    @Override
    public y1 e() {
        // Only the "network" table is listed, with no shadow tables or views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new y1(this, _shadowTablesMap, _viewTables, "network");
    }

    @Override
    public void c() {
        super.a();
        final a.d0.a.c_2 _db = super.x().getWritableDatabase();
        // The delete runs inside a transaction, and the finally block ends it even if the delete
        // fails.
        try {
            super.p();
            _db.B("DELETE FROM `network`");
            super.t0();
        } finally {
            super.T0();
            // The checkpoint and VACUUM run after the transaction has ended, because SQLite
            // refuses VACUUM inside an open transaction. The checkpoint result is closed at once.
            _db.K0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.x1()) {
                _db.B("VACUUM");
            }
        }
    }

    @Override
    public a.d0.a.d_2 h(g1 configuration) {
        final q2 _openCallback = new q2(configuration, new q2.a_2(1) {
            @Override
            public void a(a.d0.a.c_2 _db) {
                // id is the non-null primary key. path and response may be null; update_time and
                // expiration may not.
                _db.B("CREATE TABLE IF NOT EXISTS `network` "
                        + "(`id` INTEGER NOT NULL, `path` TEXT, `update_time` INTEGER NOT NULL," +
                        " `expiration` INTEGER NOT NULL, `response` TEXT, PRIMARY KEY(`id`))");
                _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                // This identity hash must match the first hash passed to the open callback below.
                // Any schema change has to update both.
                _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, 'c10e592e8aa0a5ba56b830ae75a35fe8')");
            }

            @Override
            public void b(a.d0.a.c_2 _db) {
                _db.B("DROP TABLE IF EXISTS `network`");
                // The callback list may be null, so every notification loop checks it first.
                if (RequestDatabase_Impl.this.j !=
                        null) {
                    for (int _i = 0, _size =
                         RequestDatabase_Impl.this.j.size();
                         _i < _size; _i++) {
                        ((RoomDatabase.b_2) RequestDatabase_Impl.this.j.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public void c(a.d0.a.c_2 _db) {
                if (RequestDatabase_Impl.this.j !=
                        null) {
                    for (int _i = 0, _size =
                         RequestDatabase_Impl.this.j.size();
                         _i < _size; _i++) {
                        ((RoomDatabase.b_2) RequestDatabase_Impl.this.j.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(a.d0.a.c_2 _db) {
                // The opened database is stored before callbacks run, so they can use it.
                RequestDatabase_Impl.this.c = _db;
                RequestDatabase_Impl.this.X(_db);
                if (RequestDatabase_Impl.this.j !=
                        null) {
                    int _size =
                            RequestDatabase_Impl.this.j.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.b_2) RequestDatabase_Impl.this.j.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void f(a.d0.a.c_2 _db) {
                a.b0.i3.c_2.b(_db);
            }

            @Override
            public q2.b_2 g(a.d0.a.c_2 _db) {
                // These definitions must match the CREATE statement exactly: name, type, not-null
                // flag and primary-key position. Only id has position 1.
                final HashMap<String, h_2.a_2> _columnsNetwork =
                        new HashMap<String, h_2.a_2>(5);
                _columnsNetwork.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNetwork.put("path", new h_2.a_2("path", "TEXT", false, 0, null, 1));
                _columnsNetwork.put("update_time", new h_2.a_2("update_time", "INTEGER", true, 0, null, 1));
                _columnsNetwork.put("expiration", new h_2.a_2("expiration", "INTEGER", true, 0, null, 1));
                _columnsNetwork.put("response", new h_2.a_2("response", "TEXT", false, 0, null, 1));
                final HashSet<h_2.b_2> _foreignKeysNetwork = new HashSet<h_2.b_2>(0);
                final HashSet<h_2.d_2> _indicesNetwork = new HashSet<h_2.d_2>(0);
                final h_2 _infoNetwork = new h_2("network", _columnsNetwork, _foreignKeysNetwork, _indicesNetwork);
                final h_2 _existingNetwork =
                        h_2.a(_db, "network");
                // A mismatch with the live table fails the open, and the message lists both the
                // expected and the found layout.
                if (!_infoNetwork.equals(_existingNetwork)) {
                    return new q2.b_2(false, "network(com.ixrorel.basic.http.dao.RequestModel).\n"
                            + " Expected:\n" + _infoNetwork + "\n"
                            + " Found:\n" + _existingNetwork);
                }
                return new q2.b_2(true, null);
            }

            @Override
            public void e(a.d0.a.c_2 _db) {
            }
        }, "c10e592e8aa0a5ba56b830ae75a35fe8", "7879f641ee6dfaaba9ad772d7dba81ce");
        final a.d0.a.d_2.b_2 _sqliteConfig = a.d0.a.d_2.b_2.a(configuration.b)
                .c(configuration.c)
                .b(_openCallback)
                .a();
        final a.d0.a.d_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> E() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NetworkCacheDao.class, NetworkCacheDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public NetworkCacheDao getNetworkDao() {
        // Lazy double-checked creation, so each database instance gets exactly one DAO.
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
