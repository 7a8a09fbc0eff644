/*
 * Reads and writes ChatMessage rows of the messages table for suspending callers: every method
 * wraps its work in a Callable and passes it, with the Continuation, to l_2. Writes go through
 * l_2.c and reuse helpers built once in the constructor on the shared __db. Reads go through l_2.b
 * with a fresh CancellationSignal. They build their query at call time, walk a Cursor, rebuild
 * each ChatMessage column by column, and close the cursor and release the statement in finally.
 * Ordered queries sort by timestamp and then by index, and two of them target the row whose index
 * equals Integer.MAX_VALUE.
 */
package app.message;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.image.GifByteBufferHelper;
import labels.OrdinalLabels;

import fg.o;
import kotlin.Unit;

import h1.b0_2;
import h1.d0_2;
import h1.l_2;
import h1.p_2;

import j1.b_2;
import j1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import m1.e_2;

/**
 * DAO over the `messages` table. Every write runs between __db.c() and __db.m(), and __db.r() is
 * reached only when the statement did not throw. Sender is written as the label from
 * OrdinalLabels.labelOf and read back through __converters.findMatchingValue, which compares the
 * same labels. The literals 'user' and 'robot' in the queries are those labels.
 */
public final class MessageDaoImpl implements ChatDao {
  /**
   * The one database that every adapter and statement below is built on; each method also hands it
   * to l_2, and each read hands it to c_2.b.
   */
  public final b0_2 __db;

  /**
   * The inline insertion adapter: b() supplies the SQL and d() binds one ChatMessage into its six
   * placeholders in column order. Both insertMessage and insertMessages use it.
   */
  public final p_2 __insertionAdapterOfChatMessage;

  /**
   * Binds only the message id, so the other fields of the passed ChatMessage play no part in which
   * row is deleted.
   */
  public final MessageDeletionAdapter __deletionAdapterOfChatMessage;

  public final TrimMessagesStatement __trimMessagesStatement;

  /**
   * Sets text on the row whose index is Integer.MAX_VALUE; updateLastMessageText binds its one
   * argument before running it.
   */
  public final UpdateLastTextStatement __updateLastTextStatement;

  /**
   * Turns the stored sender column back into the int sender on every read that builds a
   * ChatMessage.
   */
  public final GifByteBufferHelper __converters = new GifByteBufferHelper();

  /**
   * All write helpers are created once here on the same __db and reused on every call, so this DAO
   * instance stays tied to that one database.
   */
  public MessageDaoImpl(final b0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new p_2(__db) {
      @Override
      public void d(final e_2 statement, final Object item) {
        // The adapter receives Object, so anything other than a ChatMessage fails here with
        // ClassCastException.
        final ChatMessage entity = (ChatMessage) item;
        // The id is bound as is, but nullif(?, 0) in the SQL turns an id of 0 into NULL, so id 0
        // is inserted as NULL rather than as 0.
        statement.bindLong(1, entity.id);
        final String _tmpTopicId = entity.topicId;
        // A null topicId is stored as SQL NULL, and getMessagesByTopicId can never return such
        // rows, because topic_id == NULL is never true.
        if (_tmpTopicId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpTopicId);
        }
        statement.bindLong(3, entity.index);
        statement.bindLong(4, entity.timestamp);
        // a sender of 0 is stored as NULL
        final int _tmpSender = entity.sender;
        // For example, a sender of 2 binds the label from labelOf(2) at index 5. The null check
        // that follows also binds NULL if labelOf itself returns null.
        final String _tmp = _tmpSender != 0 ? OrdinalLabels.labelOf(_tmpSender) : null;
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmpText = entity.text;
        if (_tmpText == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpText);
        }
      }

      @Override
      public String b() {
        // OR REPLACE makes a row that clashes on a unique key, such as an existing id, get
        // replaced instead of failing the insert. The placeholder order here must match bind
        // indices 1 to 6 in d().
        return "INSERT OR REPLACE INTO `messages` (`id`,`topic_id`,`index`,`timestamp`,`sender`,`text`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfChatMessage = new MessageDeletionAdapter(__db);
    this.__trimMessagesStatement = new TrimMessagesStatement(__db);
    this.__updateLastTextStatement = new UpdateLastTextStatement(__db);
  }

  @Override
  public Object trimMessages(final Continuation<? super Unit> $completion) {
    return l_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement takes no arguments, so nothing is bound before the write section opens.
        final e_2 _stmt = __trimMessagesStatement.a();
        __db.c();
        try {
          // Keeps the three rows that sort first by timestamp and then index, and deletes all
          // others. With five rows at timestamps 10, 20, 30, 40 and 50, the rows at 40 and 50 are
          // removed.
          _stmt.executeUpdateDelete();
          __db.r();
          return o.a;
        } finally {
          __db.m();
          // This sits in finally, so the statement taken from a() is passed back to c() even when
          // the delete throws.
          __trimMessagesStatement.c(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMessages(final List<ChatMessage> messages,
      final Continuation<? super Unit> $completion) {
    return l_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.c();
        try {
          // The whole list runs inside one c()/m() pair, so a throw on any element skips __db.r()
          // for the entire list, not just for that element.
          __insertionAdapterOfChatMessage.e(messages);
          __db.r();
          return o.a;
        } finally {
          __db.m();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMessage(final ChatMessage message,
      final Continuation<? super Unit> $completion) {
    return l_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.c();
        try {
          // Same path as insertMessages but for one message; a row that already has this id is
          // replaced through the OR REPLACE clause.
          __insertionAdapterOfChatMessage.f(message);
          __db.r();
          return o.a;
        } finally {
          __db.m();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMessage(final ChatMessage message,
      final Continuation<? super Unit> $completion) {
    return l_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.c();
        try {
          // Only message.id is bound, so a message with id 7 removes the row with id 7 whatever
          // its text or sender hold. An id with no row deletes nothing.
          __deletionAdapterOfChatMessage.e(message);
          __db.r();
          return o.a;
        } finally {
          __db.m();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastMessageText(final String text,
      final Continuation<? super Unit> $completion) {
    return l_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The text is bound before __db.c(), so the statement is fully prepared when the write
        // section opens.
        final e_2 _stmt = __updateLastTextStatement.a();
        int _argIndex = 1;
        // A null text stores SQL NULL in the text column rather than failing.
        if (text == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, text);
        }
        __db.c();
        try {
          // Every row whose index equals Integer.MAX_VALUE gets the new text. If no row has that
          // index, nothing changes and no error is raised.
          _stmt.executeUpdateDelete();
          __db.r();
          return o.a;
        } finally {
          __db.m();
          __updateLastTextStatement.c(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countAllMessages(final Continuation<? super Integer> $completion) {
    // COUNT() over the whole table gives 0, not an empty result, when there are no messages.
    final String _sql = "SELECT COUNT() FROM messages";
    final d0_2 _statement = d0_2.g(_sql, 0);
    // Each call creates its own CancellationSignal, so no signal is shared between separate
    // queries.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final Integer _result;
          // The result is null when moveToFirst finds no row or when the first column is NULL;
          // otherwise it is the integer count.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and calling h() on the statement happen in finally, so both run
          // even if reading a column throws. Every read below follows the same order.
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object countUserMessagesSince(final long timestamp,
      final Continuation<? super Integer> $completion) {
    // timestamp >= ? is inclusive. With user rows at 100 and 200 and an argument of 200, the count
    // is 1. Rows whose sender is 'robot' are never counted.
    final String _sql = "\n"
        + "        SELECT COUNT() FROM messages\n"
        + "        WHERE messages.sender == 'user' AND messages.timestamp >= ?\n"
        + "        ";
    final d0_2 _statement = d0_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastRobotMessage(final Continuation<? super ChatMessage> $completion) {
    // Sorts newest first, and among equal timestamps the higher index wins. Robot rows at
    // timestamp 500 with index 3 and 4 return the index 4 row.
    final String _sql = "\n"
        + "        SELECT * FROM messages\n"
        + "        WHERE sender == 'robot'\n"
        + "        ORDER BY timestamp DESC, `index` DESC\n"
        + "        LIMIT 1\n"
        + "        ";
    final d0_2 _statement = d0_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<ChatMessage>() {
      @Override
      public ChatMessage call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfTopicId = b_2.b(_cursor, "topic_id");
          final int _cursorIndexOfIndex = b_2.b(_cursor, "index");
          final int _cursorIndexOfTimestamp = b_2.b(_cursor, "timestamp");
          final int _cursorIndexOfSender = b_2.b(_cursor, "sender");
          final int _cursorIndexOfText = b_2.b(_cursor, "text");
          final ChatMessage _result;
          // With no robot row the cursor is empty and the method returns null instead of a
          // ChatMessage.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSender;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSender);
            }
            // A NULL sender column reaches findMatchingValue as null, and the sender it yields is
            // decided there. The insert path writes NULL for a sender of 0.
            _tmpSender = __converters.findMatchingValue(_tmp);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            // The argument order is id, topicId, index, timestamp, sender, text, which matches the
            // order the insert binds.
            _result = new ChatMessage(_tmpId,_tmpTopicId,_tmpIndex,_tmpTimestamp,_tmpSender,_tmpText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastUserMessage(final Continuation<? super ChatMessage> $completion) {
    // Mirrors getLastRobotMessage for 'user' rows: newest timestamp first, index breaking ties,
    // and null when no user row exists.
    final String _sql = "\n"
        + "        SELECT * FROM messages\n"
        + "        WHERE sender == 'user'\n"
        + "        ORDER BY timestamp DESC, `index` DESC\n"
        + "        LIMIT 1\n"
        + "        ";
    final d0_2 _statement = d0_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<ChatMessage>() {
      @Override
      public ChatMessage call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfTopicId = b_2.b(_cursor, "topic_id");
          final int _cursorIndexOfIndex = b_2.b(_cursor, "index");
          final int _cursorIndexOfTimestamp = b_2.b(_cursor, "timestamp");
          final int _cursorIndexOfSender = b_2.b(_cursor, "sender");
          final int _cursorIndexOfText = b_2.b(_cursor, "text");
          final ChatMessage _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSender;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSender);
            }
            _tmpSender = __converters.findMatchingValue(_tmp);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result = new ChatMessage(_tmpId,_tmpTopicId,_tmpIndex,_tmpTimestamp,_tmpSender,_tmpText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstTopicId(final Continuation<? super String> $completion) {
    // Only one column is selected, so the value is read from position 0.
    final String _sql = "\n"
        + "        SELECT DISTINCT topic_id FROM messages\n"
        + "        ORDER BY timestamp ASC\n"
        + "        LIMIT 1\n"
        + "        ";
    final d0_2 _statement = d0_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final String _result;
          // Null comes back both when the table is empty and when the chosen row's topic_id is
          // NULL, so callers cannot tell the two apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastMessage(final Continuation<? super ChatMessage> $completion) {
    // Matches on index equal to Integer.MAX_VALUE, not on timestamp, so the row is returned even
    // if other rows are newer. The result is null when no row has that index.
    final String _sql = "\n"
        + "        SELECT * FROM messages\n"
        + "        WHERE `index` == 2147483647\n"
        + "        ";
    final d0_2 _statement = d0_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<ChatMessage>() {
      @Override
      public ChatMessage call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfTopicId = b_2.b(_cursor, "topic_id");
          final int _cursorIndexOfIndex = b_2.b(_cursor, "index");
          final int _cursorIndexOfTimestamp = b_2.b(_cursor, "timestamp");
          final int _cursorIndexOfSender = b_2.b(_cursor, "sender");
          final int _cursorIndexOfText = b_2.b(_cursor, "text");
          final ChatMessage _result;
          // Only the first row is mapped; any further rows that share the same index are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSender;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSender);
            }
            _tmpSender = __converters.findMatchingValue(_tmp);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result = new ChatMessage(_tmpId,_tmpTopicId,_tmpIndex,_tmpTimestamp,_tmpSender,_tmpText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMessagesByTopicId(final String topicId,
      final Continuation<? super List<ChatMessage>> $completion) {
    // Rows come back oldest first, with index breaking ties between equal timestamps.
    final String _sql = "\n"
        + "        SELECT * FROM messages\n"
        + "        WHERE topic_id == ?\n"
        + "        ORDER BY timestamp ASC, `index` ASC\n"
        + "        ";
    final d0_2 _statement = d0_2.g(_sql, 1);
    int _argIndex = 1;
    // A null topicId binds NULL, and because a comparison with NULL is never true, the result is
    // then an empty list.
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfTopicId = b_2.b(_cursor, "topic_id");
          final int _cursorIndexOfIndex = b_2.b(_cursor, "index");
          final int _cursorIndexOfTimestamp = b_2.b(_cursor, "timestamp");
          final int _cursorIndexOfSender = b_2.b(_cursor, "sender");
          final int _cursorIndexOfText = b_2.b(_cursor, "text");
          // The list is presized to the row count, so an empty cursor gives an empty list, never
          // null.
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          // moveToNext starts from before the first row, so the loop visits each row once in query
          // order.
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSender;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSender);
            }
            _tmpSender = __converters.findMatchingValue(_tmp);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new ChatMessage(_tmpId,_tmpTopicId,_tmpIndex,_tmpTimestamp,_tmpSender,_tmpText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllMessages(final Continuation<? super List<ChatMessage>> $completion) {
    // Returns every row oldest first, with rows of equal timestamp ordered by ascending index.
    final String _sql = "\n"
        + "        SELECT * FROM messages\n"
        + "        ORDER BY timestamp ASC, `index` ASC\n"
        + "        ";
    final d0_2 _statement = d0_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return l_2.b(__db, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfTopicId = b_2.b(_cursor, "topic_id");
          final int _cursorIndexOfIndex = b_2.b(_cursor, "index");
          final int _cursorIndexOfTimestamp = b_2.b(_cursor, "timestamp");
          final int _cursorIndexOfSender = b_2.b(_cursor, "sender");
          final int _cursorIndexOfText = b_2.b(_cursor, "text");
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTopicId;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopicId = null;
            } else {
              _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSender;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSender);
            }
            _tmpSender = __converters.findMatchingValue(_tmp);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new ChatMessage(_tmpId,_tmpTopicId,_tmpIndex,_tmpTimestamp,_tmpSender,_tmpText);
            _result.add(_item);
          }
          // An empty table yields an empty list here, unlike the single-row reads, which return
          // null.
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }
}
