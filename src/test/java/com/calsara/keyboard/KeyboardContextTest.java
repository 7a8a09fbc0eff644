package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import java.time.Duration;

import com.qualeren.sdk.search.MochaSearchWidget;
import keyboard.messaging.monetization.MessagingMonetizationPluginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The keyboard moves over fields of each context: only a browser field shows the search widget, only a
 * messaging field the quick-links banner; plain, password and incognito fields show neither.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class KeyboardContextTest {
	private static final int TEXT = InputType.TYPE_CLASS_TEXT;

	@Test
	public void eachFieldContextShowsItsOwnPanel() {
		KeyboardOnField kb = new KeyboardOnField(TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		String app = kb.activity.getPackageName();
		assertShown(kb, false, false); // none
		kb.moveTo(TEXT | InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_GO, app);
		assertShown(kb, true, false); // browser
		kb.moveTo(TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, EditorInfo.IME_ACTION_GO, app);
		assertShown(kb, false, false); // password
		kb.moveTo(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_SEND, app);
		assertShown(kb, false, true); // messaging
		kb.moveTo(TEXT | InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING, app);
		assertShown(kb, false, false); // incognito
		kb.moveTo(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_SEND, "com.android.chrome");
		assertShown(kb, false, false); // a message-like field of a browser: none (that rule comes first)
	}

	private static void assertShown(KeyboardOnField kb, boolean search, boolean quickLinks) {
		assertEquals(search, ToolbarTest.find(kb.inputView, MochaSearchWidget.class) != null);
		assertEquals(quickLinks, ToolbarTest.find(kb.inputView, MessagingMonetizationPluginView.class) != null);
	}
}
