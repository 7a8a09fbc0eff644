package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The GIF screen shows the synced GIF pack; a tap commits the GIF to a field that takes image/gif. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GifPanelTest extends SyncTestBase {
	@Test
	public void gifCommittedToFieldTakingGifs() throws Exception {
		firstSync();
		waitFor(() -> rows("SELECT uid FROM vibes WHERE uid = 'g1'").size() == 1);
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED, "image/gif");
		List<ClipData> received = new ArrayList<>();
		kb.field.setOnReceiveContentListener(new String[] {"image/gif"}, (view, payload) -> {
			received.add(payload.getClip());
			return null;
		});
		RecyclerView grid = open(kb, 2); // the GIFs button
		assertEquals(1, grid.getChildCount()); // the one GIF of the synced pack
		grid.getChildAt(0).performClick();
		waitFor(() -> !received.isEmpty());
		assertEquals("image/gif", received.get(0).getDescription().getMimeType(0));
		assertTrue(received.get(0).getItemAt(0).getUri().getPath().endsWith(".gif"));
	}

	/** Taps this toolbar button and returns the grid of the screen it opens, its first section shown. */
	static RecyclerView open(KeyboardOnField kb, int button) {
		settled(kb);
		((ToolbarView) kb.inputView.findViewById(R.id.toolbar)).buttonViews.get(button).performClick();
		for (int i = 0; i < 20; i++) {
			settled(kb);
		}
		return (RecyclerView) ToolbarTest.find(kb.inputView, ExpandableRecyclerView.class);
	}

	/** The main looper run on a second, and a moment for the background work; false to go on waiting. */
	static boolean settled(KeyboardOnField kb) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		kb.layout();
		return true;
	}
}
