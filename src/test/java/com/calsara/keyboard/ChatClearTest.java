/*
 * Sends one message, clears the history through the chat's clear button and the dialog's positive
 * button, then compares both the shown rows and the database rows with the greeting alone.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calsara.keemojikeyboard.keyboard.R;
import com.jalbedor.garmeria.presentation.chat.ChatScreen;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Clearing the chat history, confirmed in its dialog, leaves only the greeting rows, shown and stored. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatClearTest extends ChatTestBase {
	@Test
	public void clearingHistoryEmptiesIt() {
		ChatScreen chat = openChat();
		send(chat, "hi");
		// Four rows are the two greeting texts, the message and its reply; the clear button must
		// also be visible and enabled, or the click would do nothing.
		waitFor(() -> rows(chat).size() == 4 && chat.getBinding().clearChat.getVisibility() == View.VISIBLE && chat.getBinding().clearChat.isEnabled());
		chat.getBinding().clearChat.performClick();
		waitFor(() -> kb.inputView.findViewById(R.id.positive_button) != null);
		kb.inputView.findViewById(R.id.positive_button).performClick();
		String welcome = "Hi! How can I help you write?", intro = "Tell me what to write and I will draft it for you.";
		// Three rows are stored because the greeting includes an empty robot row, which rows()
		// leaves out of the shown list.
		waitFor(() -> rows(chat).size() == 2 && stored().size() == 3);
		assertEquals(List.of(welcome, intro), rows(chat));
		assertEquals(List.of("robot: " + welcome, "robot: ", "robot: " + intro), stored());
	}
}
