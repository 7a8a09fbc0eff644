package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import com.calsara.keemojikeyboard.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The emoji screen's search: keys typed into its search field find emoji by keyword in the bundled search database; a tapped result is typed into the app's field. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EmojiSearchTest {
	@Test
	public void typedKeywordFindsEmojiAndPickTypesIt() throws Exception {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		kb.tap(-11);
		TextView search = kb.inputView.findViewById(R.id.search);
		search.requestFocus();
		EmojiPanelTest.settle(kb);
		kb.type("sm"); // the first query opens the search databases
		EmojiPanelTest.settle(kb);
		kb.type("i");
		RecyclerView grid = EmojiPanelTest.settle(kb);
		assertEquals("smi", search.getText().toString());
		assertEquals("", kb.text());
		assertEquals(2, grid.getAdapter().getItemCount());
		assertEquals("\uD83D\uDE00", ((TextView) grid.getChildAt(0)).getText().toString());
		grid.getChildAt(0).performClick();
		EmojiPanelTest.settle(kb);
		assertEquals("\uD83D\uDE00", kb.text());
		assertEquals("smi", search.getText().toString());
	}
}
