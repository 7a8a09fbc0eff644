/*
 * Runs the event DAO on the database field, with three nested helpers holding the insert,
 * status-update and delete SQL. Each write calls b before c, does its work, calls r only after the
 * work returns, and calls m in finally so m runs on every path. getEventsBefore instead builds its
 * own query and maps the rows itself.
 */
package com.qualeren.sdk.events.internal.data;

import android.database.Cursor;

import com.qualeren.sdk.events.UtcTimestamp;

import h1.b0_2;
import h1.d0_2;
import h1.h0_2;
import h1.o;
import h1.p_2;
import j1.b_2;
import j1.c_2;
import m1.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO backed by the event table. Timestamps are stored as epoch milliseconds and statuses by name.
 */
public final class EventDaoImpl implements EventDao {
  public final b0_2 database;

  public final EventInsertionAdapter insertionAdapter;

  public final EventStatusUpdateAdapter statusUpdateAdapter;

  public final EventDeleteBeforeQuery deleteBeforeQuery;

  public EventDaoImpl(b0_2 database) {
    this.database = database;
    this.insertionAdapter = new EventInsertionAdapter(database);
    this.statusUpdateAdapter = new EventStatusUpdateAdapter(database);
    this.deleteBeforeQuery = new EventDeleteBeforeQuery(database);
  }

  @Override
  public long insert(final EventRecord event) {
    database.b();
    database.c();
    try {
      // The helper's id is returned as is; if it throws, r is skipped and the exception leaves
      // after m.
      final long _result = insertionAdapter.insertAndReturnId(event);
      database.r();
      return _result;
    } finally {
      database.m();
    }
  }

  @Override
  public void updateStatus(final EventStatusUpdate update) {
    database.b();
    database.c();
    try {
      statusUpdateAdapter.e(update);
      database.r();
    } finally {
      database.m();
    }
  }

  @Override
  public void updateStatuses(final List<EventStatusUpdate> update) {
    database.b();
    database.c();
    try {
      // The whole list is written between one c and one r, not one pair per entry.
      statusUpdateAdapter.f(update);
      database.r();
    } finally {
      database.m();
    }
  }

  @Override
  public void deleteEventsBefore(final long timestamp) {
    database.b();
    // Taken from the helper before c and handed to the helper's c in finally, after m, even when
    // the delete throws.
    final e_2 _stmt = deleteBeforeQuery.a();
    // Example: a bound of 1000 deletes every row stamped 999 or earlier, whatever its status, and
    // keeps a row stamped exactly 1000.
    _stmt.bindLong(1, timestamp);
    database.c();
    try {
      _stmt.executeUpdateDelete();
      database.r();
    } finally {
      database.m();
      deleteBeforeQuery.c(_stmt);
    }
  }

  @Override
  public List<EventRecord> getEventsBefore(final long timestamp) {
    // Only PENDING rows strictly before the bound come back, oldest first; SENDING and SUCCESS
    // rows never do.
    final String _sql = "SELECT * FROM event WHERE timestamp < ? AND status = 'PENDING' ORDER BY timestamp ASC";
    final d0_2 _statement = d0_2.g(_sql, 1);
    _statement.bindLong(1, timestamp);
    database.b();
    final Cursor _cursor = c_2.b(database, _statement, false);
    try {
      // Positions are looked up by column name once, before the loop, so the column order of
      // SELECT * does not matter.
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfName = b_2.b(_cursor, "name");
      final int _cursorIndexOfTimestamp = b_2.b(_cursor, "timestamp");
      final int _cursorIndexOfCampaignId = b_2.b(_cursor, "campaignId");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final int _cursorIndexOfUserId = b_2.b(_cursor, "userId");
      final int _cursorIndexOfPayload = b_2.b(_cursor, "payload");
      final List<EventRecord> _result = new ArrayList<EventRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final UtcTimestamp _tmpTimestamp = new UtcTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        final String _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        // valueOf throws IllegalArgumentException when the stored text is not exactly the name of
        // an EventStatus constant.
        final EventStatus _tmpStatus = EventStatus.valueOf(_cursor.getString(_cursorIndexOfStatus));
        final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.add(new EventRecord(_tmpId, _tmpName, _tmpTimestamp, _tmpCampaignId, _tmpStatus, _tmpUserId, _tmpPayload));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  public static final class EventInsertionAdapter extends p_2<EventRecord> {
    public EventInsertionAdapter(b0_2 database) {
      super(database);
    }

    @Override
    public String b() {
      // nullif turns an id of 0 into NULL, so AUTOINCREMENT picks a new id; any other id is stored
      // as given, and OR ABORT fails the statement if that id is taken.
      return "INSERT OR ABORT INTO `event` (`id`,`name`,`timestamp`,`campaignId`,`status`,`userId`,`payload`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void d(e_2 stmt, EventRecord value) {
      // Positions follow the insert's column list; the status is bound by its constant name.
      stmt.bindLong(1, value.getId());
      stmt.bindString(2, value.getName());
      stmt.bindLong(3, value.getTimestamp().getInstant());
      stmt.bindString(4, value.getCampaignId());
      stmt.bindString(5, value.getStatus().name());
      stmt.bindString(6, value.getUserId());
      stmt.bindString(7, value.getPayload());
    }
  }

  public static final class EventStatusUpdateAdapter extends o<EventStatusUpdate> {
    public EventStatusUpdateAdapter(b0_2 database) {
      super(database);
    }

    @Override
    public String b() {
      return "UPDATE OR REPLACE `event` SET `id` = ?,`status` = ? WHERE `id` = ?";
    }

    @Override
    public void d(e_2 stmt, EventStatusUpdate value) {
      // The id goes to both the SET and the WHERE position, so the row keeps its id and only
      // status changes: id 7 with SUCCESS writes 'SUCCESS' into row 7.
      stmt.bindLong(1, value.getId());
      stmt.bindString(2, value.getStatus().name());
      stmt.bindLong(3, value.getId());
    }
  }

  public static final class EventDeleteBeforeQuery extends h0_2 {
    public EventDeleteBeforeQuery(b0_2 database) {
      super(database);
    }

    @Override
    public String b() {
      return "DELETE FROM event WHERE timestamp < ?";
    }
  }
}
