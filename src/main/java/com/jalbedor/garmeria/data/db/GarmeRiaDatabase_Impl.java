/*
 * Builds the SQLite open helper for a Room database holding one `messages` table, and hands out
 * its single DAO. g wraps an open callback, whose methods create, drop, pass the database to
 * registered callbacks and validate the schema, together with two identity hashes, then gives it
 * to the configured factory. f, j, i and h describe the database to its base class: the tracked
 * table, the DAO with no type converters, no auto-migration specs and an empty migration list.
 * dao() builds MessageDaoImpl once and reuses it.
 */
package com.jalbedor.garmeria.data.db;

import android.content.Context;

import app.message.ChatDao;
import app.message.MessageDaoImpl;

import h0.h_2;

import h1.c0_2;
import h1.m_2;
import h1.t_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import w1.j_2;

@SuppressWarnings("unchecked")
public final class GarmeRiaDatabase_Impl extends GarmeRiaDatabase {
  public volatile MessageDaoImpl messageDao;

  @Override
  public final m1.b_2 g(m_2 config) {
    final c0_2 _openCallback = new c0_2(config, new c0_2.a_2(1) {
      @Override
      public void a(m1.a_2 db) {
        // The columns created here must match the descriptors built in g below; changing one
        // without the other makes validation fail with the Expected/Found message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `sender` TEXT NOT NULL, `text` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash in a fixed row; INSERT OR REPLACE keeps a single row
        // however many times this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d6e830d5219aea2c1be55c7b9040841')");
      }

      @Override
      public void b(m1.a_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        if (GarmeRiaDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = GarmeRiaDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // Each registered callback is only null-checked here; none of its methods is called.
            Objects.requireNonNull(GarmeRiaDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(m1.a_2 db) {
        if (GarmeRiaDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = GarmeRiaDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // Passes the database to each registered callback's a, in list order; a null list
            // skips this.
            GarmeRiaDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(m1.a_2 db) {
        // The field is set before n(db) and the callbacks run, so both already see the open
        // database.
        GarmeRiaDatabase_Impl.this.a = db;
        GarmeRiaDatabase_Impl.this.n(db);
        if (GarmeRiaDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = GarmeRiaDatabase_Impl.this.g.size(); _i < _size; _i++) {
            GarmeRiaDatabase_Impl.this.g.get(_i).b(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(m1.a_2 db) {
        j1.c_2.a(db);
      }

      @Override
      public c0_2.b_2 g(m1.a_2 db) {
        final HashMap<String, j1.d_2.a_2> _columnsMessages = new HashMap<String, j1.d_2.a_2>(6);
        // id is the only column with a nonzero fourth argument, matching its PRIMARY KEY in the
        // CREATE statement; every column passes true, matching NOT NULL.
        _columnsMessages.put("id", new j1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMessages.put("topic_id", new j1.d_2.a_2("topic_id", "TEXT", true, 0, null, 1));
        _columnsMessages.put("index", new j1.d_2.a_2("index", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("timestamp", new j1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("sender", new j1.d_2.a_2("sender", "TEXT", true, 0, null, 1));
        // Adds the last column and returns an empty set for the foreign keys.
        final HashSet _foreignKeysMessages = j_2.a(_columnsMessages, "text", new j1.d_2.a_2("text", "TEXT", true, 0, null, 1), 0);
        final HashSet<j1.d_2.d_3> _indicesMessages = new HashSet<j1.d_2.d_3>(0);
        final j1.d_2 _infoMessages = new j1.d_2("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        // Reads the live table's description from db for comparison with the expected one.
        final j1.d_2 _existingMessages = j1.d_2.a(db, "messages");
        // A mismatch returns false plus a message listing both descriptions; for example, a table
        // lacking the text column would show six columns expected and five found.
        if (! _infoMessages.equals(_existingMessages)) {
          return new c0_2.b_2(false, h_2.b("messages(com.jalbedor.garmeria.data.db.GarmeRiaMessageEntity).\n Expected:\n",
                  _infoMessages, "\n Found:\n", _existingMessages));
        }
        return new c0_2.b_2(true, null);
      }
    }, "0d6e830d5219aea2c1be55c7b9040841", "4af45756f4b8154190b463b414fd5729");
    final Context _context = config.b;
    final String _name = config.c;
    // The check runs before the helper is created, so a null context fails before config.a.create
    // is reached.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final m1.b_2.b_3 _sqliteConfig = new m1.b_2.b_3(_context, _name, _openCallback, false);
    return config.a.create(_sqliteConfig);
  }

  @Override
  public final t_2 f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // messages is the only table passed; the shadow-table and view maps are empty.
    return new t_2(this, _shadowTablesMap, _viewTables, "messages");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends i1.a_2>> i() {
    final HashSet<Class<? extends i1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List h() {
    return Arrays.asList(new i1.b_2[0]);
  }

  @Override
  public final ChatDao dao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads from each building one.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }
}
