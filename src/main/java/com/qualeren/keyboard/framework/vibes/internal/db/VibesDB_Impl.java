/*
 * Keeps a one-table database of recent emojis, where each row has a text id as primary key, a text
 * label and an integer last_used_time, and hands out one data-access object for it. g(config)
 * builds an open helper whose callback creates, drops, opens and checks the recent_emojis table.
 * On open it stores the database in field a and runs every callback listed in g. vibesDao() lazily
 * creates one RecentEmojiDao per instance under double-checked locking, and j() maps VibesDao to
 * an empty list.
 */
package com.qualeren.keyboard.framework.vibes.internal.db;

import android.content.Context;

import h0.h_2;

import h1.b0_2;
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

import app.emoji.recent.RecentEmojiDao;
import dao.VibesDao;

import w1.j_2;

public final class VibesDB_Impl extends VibesDB {
    /**
     * Volatile so the unlocked null check in vibesDao() sees a fully built object once another
     * thread has published it.
     */
    public volatile RecentEmojiDao _recentEmojiDao;

    @Override
    public final t_2 f() {
        HashMap<String, String> hashMap = new HashMap(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap(0);
        // Both maps are empty, so only the recent_emojis table name is supplied.
        return new t_2(this, hashMap, hashMap2, "recent_emojis");
    }

    @Override
    public final m1.b_2 g(m_2 config) {
        c0_2 openHelper = new c0_2(config, new c0_2.a_2(3) {
            @Override
            public final void a(m1.a_2 db) {
                // Every column is NOT NULL and id is the primary key, so two rows can never share
                // an id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_emojis` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42 even when this runs again on
                // an existing file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3455330b517a363c16b714f1c9d69d8')");
            }

            @Override
            public final void b(m1.a_2 db) {
                db.execSQL("DROP TABLE IF EXISTS `recent_emojis`");
                List<b0_2.b_2> list = VibesDB_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Entries are only null-checked here, so a null entry throws
                        // NullPointerException after the table has already been dropped.
                        Objects.requireNonNull(VibesDB_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c(m1.a_2 db) {
                List<b0_2.b_2> list = VibesDB_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        VibesDB_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void d(m1.a_2 db) {
                // Field a is set before n(db) and the callbacks run, so both see the opened
                // database through this instance.
                VibesDB_Impl.this.a = db;
                VibesDB_Impl.this.n(db);
                List<b0_2.b_2> list = VibesDB_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        VibesDB_Impl.this.g.get(i).b(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(m1.a_2 db) {
                j1.c_2.a(db);
            }

            @Override
            public final c0_2.b_2 g(m1.a_2 db) {
                HashMap hashMap = new HashMap(3);
                hashMap.put("id", new j1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                hashMap.put("label", new j1.d_2.a_2("label", "TEXT", true, 0, null, 1));
                HashSet hashSet = j_2.a(hashMap, "last_used_time", new j1.d_2.a_2("last_used_time", "INTEGER", true, 0, null, 1), 0);
                j1.d_2 expected = new j1.d_2("recent_emojis", hashMap, hashSet, new HashSet(0));
                j1.d_2 existing = j1.d_2.a(db, "recent_emojis");
                // Equal descriptions mean the table on disk matches; otherwise the result carries
                // false and a message with the expected and found descriptions side by side.
                if (expected.equals(existing)) {
                    return new c0_2.b_2(true, null);
                }
                return new c0_2.b_2(false, h_2.b("recent_emojis(com.qualeren.keyboard.framework.vibes.internal.db.RecentEmojiEntity).\n Expected:\n", expected, "\n Found:\n", existing));
            }
        }, "d3455330b517a363c16b714f1c9d69d8", "0f728bb25441465776792827ffa251cf");
        Context context = config.b;
        String str = config.c;
        // A null context fails here, before the factory in config.a is asked to create anything.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.a.create(new m1.b_2.b_3(context, str, openHelper, false));
    }

    @Override
    public final List h() {
        return Arrays.asList(new i1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends i1.a_2>> i() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        hashMap.put(VibesDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final VibesDao vibesDao() {
        RecentEmojiDao recentEmojiDao;
        // Fast path without locking; the second check inside the block stops two threads that both
        // saw null from building two RecentEmojiDao objects.
        if (this._recentEmojiDao != null) {
            return this._recentEmojiDao;
        }
        synchronized (this) {
            if (this._recentEmojiDao == null) {
                this._recentEmojiDao = new RecentEmojiDao(this);
            }
            recentEmojiDao = this._recentEmojiDao;
        }
        return recentEmojiDao;
    }
}
