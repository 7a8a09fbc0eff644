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

/** A sent message goes to the completion server with the chat so far; its reply is shown, and both are stored. */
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
		String welcome = "Hi! How can I help you write?", intro = "Tell me what to write and I will draft it for you.";
		assertEquals(List.of(welcome, intro, "hi", "hi", "bye", "bye"), rows(chat));
		assertEquals(List.of("robot: " + welcome, "robot: ", "robot: " + intro, "user: hi", "robot: hi", "user: bye", "robot: bye"), stored());
		assertEquals("", chat.getBinding().inputField.getText().toString());
		// the history of this topic after the three greeting rows, joined with ###
		Map<String, Object> last = server.requests.get(1);
		assertEquals("hi###hi###bye", last.get("prompt"));
		assertNotNull(last.get("user-id"));
		assertEquals(server.requests.get(0).get("session-id"), last.get("session-id"));
	}
}
