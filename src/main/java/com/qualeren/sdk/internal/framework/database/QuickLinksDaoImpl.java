/*
 * Reads and writes the quicklinks table, and getAll pairs each quick link row with the analytics
 * row of the same uid. getAll makes two passes over one cursor: the first gathers the uids as map
 * keys, fetchAnalytics then fills that map from the analytics table, and the second builds the
 * results. fetchAnalytics splits more than 999 uids into batches, recurses on each and copies the
 * found rows back. insertAll, getAll and clear run their work between database.c() and
 * database.m(), calling database.r() only once the work has finished without throwing.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import h1.b0_2;
import h1.d0_2;
import i7.l0_2;
import j1.b_2;
import j1.c_2;
import m1.e_2;

public final class QuickLinksDaoImpl implements QuickLinksDao {
    public final b0_2 database;
    public final QuickLinkInsertAdapter insertAdapter;
    public final QuickLinkDeleteAllAdapter deleteAllAdapter;

    public QuickLinksDaoImpl(b0_2 sqliteDatabase) {
        this.database = sqliteDatabase;
        this.insertAdapter = new QuickLinkInsertAdapter(sqliteDatabase);
        new AtomicBoolean(false);
        this.deleteAllAdapter = new QuickLinkDeleteAllAdapter(sqliteDatabase);
    }

    @Override
    public final int count() {
        d0_2 query = d0_2.g("SELECT COUNT() FROM quicklinks", 0);
        this.database.b();
        Cursor cursor = c_2.b(this.database, query, false);
        try {
            // An empty cursor gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.h();
        }
    }

    @Override
    public final void insertAll(List<QuickLinkEntity> quickLinks) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(quickLinks);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override
    public final List<QuickLinkWithLink> getAll() {
        d0_2 query = d0_2.g("SELECT * FROM quicklinks", 0);
        this.database.b();
        this.database.c();
        ArrayList<QuickLinkWithLink> list;
        try {
            Cursor cursor = c_2.b(this.database, query, true);
            try {
                int uidIndex = b_2.b(cursor, "uid");
                int titleIndex = b_2.b(cursor, "title");
                int linkIndex = b_2.b(cursor, "link");
                int thumbnailIndex = b_2.b(cursor, "thumbnail");
                int valueIndex = b_2.b(cursor, "value");
                androidx.collection.ArrayMap<String, Analytics> analyticsByUid = new androidx.collection.ArrayMap<>();
                while (cursor.moveToNext()) {
                    // Only keys are set here, each with a null value until fetchAnalytics fills
                    // it, so a uid on several rows becomes one key.
                    analyticsByUid.put(cursor.getString(uidIndex), null);
                }
                // Rewinds to before the first row so that the second loop reads every row again.
                cursor.moveToPosition(-1);
                fetchAnalytics(analyticsByUid);
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    QuickLinkEntity quickLink;
                    // A row whose columns are all null still adds an entry, with a null quick link
                    // beside whatever analytics its uid found.
                    if (cursor.isNull(uidIndex) && cursor.isNull(titleIndex) && cursor.isNull(linkIndex)
                            && cursor.isNull(thumbnailIndex) && cursor.isNull(valueIndex)) {
                        quickLink = null;
                    } else {
                        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                        Double value = cursor.isNull(valueIndex) ? null : Double.valueOf(cursor.getDouble(valueIndex));
                        quickLink = new QuickLinkEntity(uid, title, link, thumbnail, value);
                    }
                    // A uid with no analytics row keeps its null placeholder. A null uid also ends
                    // with null, since an IN list never matches a bound null.
                    Analytics analytics = analyticsByUid.getOrDefault(cursor.getString(uidIndex), null);
                    list.add(new QuickLinkWithLink(quickLink, analytics));
                }
                this.database.r();
            } finally {
                cursor.close();
                query.h();
            }
        } finally {
            // Runs even when reading the cursor throws, after database.r() when it does not.
            this.database.m();
        }
        return list;
    }

    @Override
    public final void clear() {
        this.database.b();
        e_2 statement = this.deleteAllAdapter.a();
        this.database.c();
        try {
            statement.executeUpdateDelete();
            this.database.r();
        } finally {
            this.database.m();
            // The statement from the adapter is handed back only after database.m(), whether or
            // not the delete succeeded.
            this.deleteAllAdapter.c(statement);
        }
    }

    public final void fetchAnalytics(androidx.collection.ArrayMap<String, Analytics> analyticsByUid) {
        Set<String> uids = analyticsByUid.keySet();
        // With no keys there is no query, and the map is left unchanged.
        if (uids.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (analyticsByUid.size() > 999) {
            // Each batch stays within 999 bound arguments, the usual SQLite limit on host
            // parameters. For 2500 uids the loop sends two full batches of 999, and the 502 uids
            // left over are sent by the check after the loop.
            androidx.collection.ArrayMap<String, Analytics> batch = new androidx.collection.ArrayMap<>(999);
            int size = analyticsByUid.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(analyticsByUid.keyAt(index), null);
                index++;
                if (++batchSize == 999) {
                    fetchAnalytics(batch);
                    // The batch's found rows overwrite the null placeholders in the caller's map;
                    // keys without a row stay null.
                    analyticsByUid.putAll((java.util.Map<String, Analytics>) batch);
                    batch = new androidx.collection.ArrayMap<>(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                fetchAnalytics(batch);
                analyticsByUid.putAll((java.util.Map<String, Analytics>) batch);
            }
            // Returns so that the full key set is not also sent as a single query.
            return;
        }
        StringBuilder builder = androidx.activity.e_2.a("SELECT `rowid`,`uid`,`type`,`clicks`,`impressions` FROM `analytics` WHERE `uid` IN (");
        int count = uids.size();
        l0_2.b(builder, count);
        d0_2 query = d0_2.g(builder.append(")").toString(), count + 0);
        // Binds one argument per key, starting at index 1, in the key set's order.
        int argIndex = 1;
        for (String uid : uids) {
            if (uid == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, uid);
            }
            argIndex++;
        }
        Cursor cursor = c_2.b(this.database, query, false);
        try {
            int uidIndex = b_2.a(cursor, "uid");
            // If the result has no uid column, the map is left as it was.
            if (uidIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(uidIndex);
                // Only uids that were asked for are stored. The other columns are read by
                // position, in the SELECT's order: rowid, uid, type, clicks, impressions.
                if (analyticsByUid.containsKey(key)) {
                    int rowid = cursor.getInt(0);
                    String uid = cursor.isNull(1) ? null : cursor.getString(1);
                    String type = cursor.isNull(2) ? null : cursor.getString(2);
                    int clicks = cursor.getInt(3);
                    int impressions = cursor.getInt(4);
                    analyticsByUid.put(key, new Analytics(rowid, uid, type, clicks, impressions));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
