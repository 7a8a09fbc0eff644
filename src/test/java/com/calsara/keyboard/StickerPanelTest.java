/*
 * Waits for sticker s1 from the first sync and opens the keyboard on a field that accepts
 * image/png content. Every clip delivered to the field is recorded. Opening the stickers screen
 * through GifPanelTest's helper and tapping its only cell must deliver a png.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The sticker screen shows the synced sticker pack; a tap commits the sticker to a field that takes image/png. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StickerPanelTest extends SyncTestBase {
	@Test
	public void stickerCommittedToField() throws Exception {
		firstSync();
		waitFor(() -> rows("SELECT uid FROM vibes WHERE uid = 's1'").size() == 1);
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED, "image/png");
		List<ClipData> received = new ArrayList<>();
		// Returning null from the listener tells the platform that all the content was consumed.
		kb.field.setOnReceiveContentListener(new String[] {"image/png"}, (view, payload) -> {
			received.add(payload.getClip());
			return null;
		});
		RecyclerView grid = GifPanelTest.open(kb, 1); // the stickers button
		assertEquals(1, grid.getChildCount()); // the sticker of the synced pack
		grid.getChildAt(0).performClick();
		// Delivery is asynchronous, so the list is polled until the clip arrives.
		waitFor(() -> !received.isEmpty());
		assertEquals("image/png", received.get(0).getDescription().getMimeType(0));
		// Only the MIME type and the .png ending of the URI's path are checked.
		assertTrue(received.get(0).getItemAt(0).getUri().getPath().endsWith(".png"));
	}
}
