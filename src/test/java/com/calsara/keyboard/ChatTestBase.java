package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.calsara.keemojikeyboard.keyboard.R;
import chat.viewmodel.ChatItem;
import com.jalbedor.garmeria.presentation.chat.ChatScreen;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import org.junit.After;
import org.junit.Before;

import standin.ChatServer;

/** CalsaraIME over a text field, online, its chat pointed at the stand-in completion server on 127.0.0.1. */
public abstract class ChatTestBase {
	protected ChatServer server;
	protected KeyboardOnField kb;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		System.setProperty("chat.server", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Taps the toolbar's chat button (the fourth, as in ToolbarTest) and waits for the stored rows to show. */
	protected ChatScreen openChat() {
		kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED, "image/*");
		Device.connect(kb.activity.getApplication());
		return tapChat();
	}

	protected ChatScreen tapChat() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		((ToolbarView) kb.inputView.findViewById(R.id.toolbar)).buttonViews.get(3).performClick();
		ChatScreen chat = (ChatScreen) kb.ime.getNavigator().getController();
		waitFor(() -> !rows(chat).isEmpty());
		return chat;
	}

	/** Once the chat's field shows, taps it (the list expands, the keyboard types there), types the text, which the field shows, and taps the send key. */
	protected void send(ChatScreen chat, String text) {
		// the message before was stored before this send began; as a person would, send this one more than a real second later (the chat allows one a second)
		long sendAt = System.currentTimeMillis() + 1100;
		TextView field = chat.getBinding().inputField;
		waitFor(() -> chat.getBinding().input.getVisibility() == View.VISIBLE && field.getHeight() > 0);
		field.requestFocus();
		kb.idleFor(Duration.ofSeconds(1));
		// the list expands, the keyboard comes to the field and the chat sits above it
		waitFor(() -> rows(chat).size() > 1 && chat.getBinding().root.getPaddingBottom() == kb.keyboardView.getHeight());
		kb.type(text);
		assertTrue(field.isFocused() && field.getHeight() > 0);
		assertEquals(text, field.getText().toString());
		try {
			Thread.sleep(Math.max(0, sendAt - System.currentTimeMillis()));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		kb.tap(10);
	}

	/** The texts of the message rows the chat list shows. */
	protected List<String> rows(ChatScreen chat) {
		List<String> texts = new ArrayList<>();
		for (ChatItem item : chat.getAdapter().getCurrentList()) {
			if (item instanceof ChatItem.MessageItem && !((ChatItem.MessageItem) item).getMessage().text.isEmpty()) {
				texts.add(((ChatItem.MessageItem) item).getMessage().text);
			}
		}
		return texts;
	}

	/** The stored messages, sender and text, in the order stored. */
	protected List<String> stored() {
		List<String> rows = new ArrayList<>();
		File file = new File(kb.activity.getApplication().getNoBackupFilesDir(), "jalbedor_text_database");
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor cursor = db.rawQuery("SELECT sender, text FROM messages ORDER BY id", null)) {
			while (cursor.moveToNext()) rows.add(cursor.getString(0) + ": " + cursor.getString(1));
		}
		return rows;
	}

	protected void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			kb.idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
