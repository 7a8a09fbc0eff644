package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalbedor.garmeria.presentation.chat.ChatScreen;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** When the completion server answers with an error body, the chat shows its error row and no reply. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatErrorTest extends ChatTestBase {
	@Test
	public void serverErrorShowsErrorRow() {
		ChatScreen chat = openChat();
		// This server text is not what the chat shows; the banner below holds the chat's own
		// generic error.
		server.failing = "The model is overloaded";
		send(chat, "hi");
		waitFor(() -> chat.getBinding().topError.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, chat.getBinding().topError.getVisibility());
		assertEquals("Something went wrong. Try again.", chat.getBinding().topErrorText.getText().toString());
		// Three rows: the two greeting texts and the sent message, with no reply.
		assertEquals(List.of("Hi! How can I help you write?", "Tell me what to write and I will draft it for you.", "hi"), rows(chat));
	}
}
