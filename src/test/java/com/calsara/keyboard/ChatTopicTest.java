package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import chat.viewmodel.ChatItem;
import com.jalbedor.garmeria.presentation.chat.ChatScreen;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Closing the chat ends its topic: reopened, it shows the earlier rows, a divider for the new topic, and sends only the new topic's messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatTopicTest extends ChatTestBase {
	@Test
	public void reopenedChatStartsNewTopic() {
		ChatScreen chat = openChat();
		send(chat, "hi");
		waitFor(() -> rows(chat).size() == 4);
		kb.ime.onCodeInput(-14, -1, -1, false); // the close-screen code
		ChatScreen again = tapChat();
		waitFor(() -> rows(again).size() == 4);
		List<ChatItem> shown = again.getAdapter().getCurrentList();
		assertTrue(shown.get(shown.size() - 1) instanceof ChatItem.TopicItem);
		send(again, "bye");
		waitFor(() -> rows(again).size() == 6);
		assertEquals("bye", server.requests.get(1).get("prompt"));
		assertNotEquals(server.requests.get(0).get("session-id"), server.requests.get(1).get("session-id"));
	}
}
