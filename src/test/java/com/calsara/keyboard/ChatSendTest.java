package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jalbedor.garmeria.presentation.chat.ChatScreen;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Each message typed in the open chat goes to the completion server with the chat so far; its reply is shown, and both are stored. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatSendTest extends ChatTestBase {
	@Test
	public void sentMessageGetsReplyAndBothAreStored() {
		ChatScreen chat = openChat();
		send(chat, "hi");
		waitFor(() -> rows(chat).size() == 4);
		send(chat, "bye");
		waitFor(() -> rows(chat).size() == 6);
		send(chat, "one more version");
		waitFor(() -> rows(chat).size() == 8);
		String welcome = "Hi! How can I help you write?", intro = "Tell me what to write and I will draft it for you.";
		assertEquals(List.of(welcome, intro, "hi", "hi", "bye", "bye", "one more version", "one more version"), rows(chat));
		assertEquals(List.of("robot: " + welcome, "robot: ", "robot: " + intro, "user: hi", "robot: hi", "user: bye", "robot: bye",
				"user: one more version", "robot: one more version"), stored());
		assertEquals("", chat.getBinding().inputField.getText().toString());
		assertEquals("", kb.text());
		// the history of this topic after the three greeting rows, joined with ###
		assertEquals("hi###hi###bye", server.requests.get(1).get("prompt"));
		Map<String, Object> last = server.requests.get(2);
		assertEquals("hi###hi###bye###bye###one more version", last.get("prompt"));
		assertNotNull(last.get("user-id"));
		assertEquals(server.requests.get(0).get("session-id"), last.get("session-id"));
	}
}
