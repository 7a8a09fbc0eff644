/*
 * Builds the open helper for the event database and hands out its single DAO. g wraps an anonymous
 * callback in a c0_2 with version 1 and the schema hash. In that callback, a creates the event
 * table and stores the hash, b drops the table, c and d pass the opened database on to each entry
 * of list g, and g checks the table on disk against the expected columns. d empties the table and
 * compacts the file.
 */
package com.qualeren.sdk.events.internal.data;

import android.content.Context;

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

@SuppressWarnings("unchecked")
public final class EventsDatabase_Impl extends EventsDatabase {
  /**
   * volatile lets the unlocked first check in eventDao see either null or a fully built instance.
   */
  public volatile EventDaoImpl eventDao;

  @Override
  public final m1.b_2 g(m_2 config) {
    final c0_2 _openCallback = new c0_2(config, new c0_2.a_2(1) {
      @Override
      public void a(m1.a_2 db) {
        // id is an AUTOINCREMENT primary key, which the insert's nullif(?, 0) relies on for new
        // ids; every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `status` TEXT NOT NULL, `userId` TEXT NOT NULL, `payload` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 is the same string passed twice at the end of the c0_2 call.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f95d8b13132f2f79bfd278dff98f1725')");
      }

      @Override
      public void b(m1.a_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `event`");
        if (EventsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = EventsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(EventsDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(m1.a_2 db) {
        if (EventsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = EventsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            EventsDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(m1.a_2 db) {
        // The database is stored in field a before n runs and before any entry of list g receives
        // it.
        EventsDatabase_Impl.this.a = db;
        EventsDatabase_Impl.this.n(db);
        if (EventsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = EventsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            EventsDatabase_Impl.this.g.get(_i).b(db);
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
        // These seven entries must describe the same columns as the CREATE TABLE in a, or the
        // check below fails even on a freshly created table.
        final HashMap<String, j1.d_2.a_2> _columnsEvent = new HashMap<String, j1.d_2.a_2>(7);
        _columnsEvent.put("id", new j1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("name", new j1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsEvent.put("timestamp", new j1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("campaignId", new j1.d_2.a_2("campaignId", "TEXT", true, 0, null, 1));
        _columnsEvent.put("status", new j1.d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsEvent.put("userId", new j1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsEvent.put("payload", new j1.d_2.a_2("payload", "TEXT", true, 0, null, 1));
        final HashSet<j1.d_2.b_2> _foreignKeysEvent = new HashSet<j1.d_2.b_2>(0);
        final HashSet<j1.d_2.d_3> _indicesEvent = new HashSet<j1.d_2.d_3>(0);
        final j1.d_2 _infoEvent = new j1.d_2("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final j1.d_2 _existingEvent = j1.d_2.a(db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          // A failure carries both the expected and the found table description, so the message
          // shows them side by side.
          return new c0_2.b_2(false, "event(com.qualeren.sdk.events.internal.data.EventRecord).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent);
        }
        return new c0_2.b_2(true, null);
      }
    }, "f95d8b13132f2f79bfd278dff98f1725", "f95d8b13132f2f79bfd278dff98f1725");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context throws here, before the factory in config.a is asked to create anything.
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
    return new t_2(this, _shadowTablesMap, _viewTables, "event");
  }

  @Override
  public final void d() {
    // Clears every event row, whatever its status; m, the checkpoint and VACUUM run in finally
    // even when the DELETE throws.
    a();
    final m1.a_2 _db = d.getWritableDatabase();
    try {
      c();
      _db.execSQL("DELETE FROM `event`");
      r();
    } finally {
      m();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it runs only when none is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends i1.a_2>> i() {
    final HashSet<Class<? extends i1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<i1.b_2> h() {
    return Arrays.asList(new i1.b_2[0]);
  }

  @Override
  public final EventDao eventDao() {
    // Once the DAO exists the lock is skipped; inside the lock the null check is repeated, so two
    // racing first calls still share one instance.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDaoImpl(this);
        }
        return eventDao;
      }
    }
  }
}
