/*
 * Opens the emoji screen with key code -11 and clicks the second section, the first category after
 * Recent. It checks and taps that category's first emoji, then reopens the screen and expects
 * Recent to hold only that emoji. settle drives the main looper and sleeps in real time, so
 * loading and layout can finish between steps.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The emoji screen: a category's emoji show, a tap types one into the field, and Recent then holds it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EmojiPanelTest {
	@Test
	public void tappedEmojiLandsInFieldAndUnderRecent() throws Exception {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		// Lets startup tasks run before the emoji key is tapped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		kb.tap(-11);
		// the section strip under the grid: Recent, then the categories
		RecyclerView sections = (RecyclerView) ToolbarTest.find(ToolbarTest.find(kb.inputView, AbcBarView.class), RecyclerView.class);
		// The return value is unused; this settle gives the section strip children to click.
		settle(kb);
		sections.getChildAt(1).performClick();
		RecyclerView grid = settle(kb);
		TextView first = (TextView) grid.getChildAt(0);
		assertEquals("\uD83D\uDE00", first.getText().toString()); // the first of smiley_people, U+1F600
		first.performClick();
		settle(kb);
		assertEquals("\uD83D\uDE00", kb.text());

		kb.tap(-11);
		grid = settle(kb); // opens on Recent
		// Recent holds exactly one item, the tapped emoji, counted once.
		assertEquals(1, grid.getAdapter().getItemCount());
		assertEquals("\uD83D\uDE00", ((TextView) grid.getChildAt(0)).getText().toString());
	}

	/**
	 * Five rounds of one second of looper time plus a 100 ms sleep take at least half a second of
	 * wall time, then a layout pass and a lookup of the grid.
	 */
	static RecyclerView settle(KeyboardOnField kb) throws InterruptedException {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Thread.sleep(100);
		}
		kb.layout();
		return (RecyclerView) ToolbarTest.find(kb.inputView, ExpandableRecyclerView.class);
	}

}
