package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.picker.MochaListPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Settings changed in the keyboard's own settings screen change how the keyboard types: no capital at the start, digits on the
 * letters page, how a key press vibrates and sounds, a held letter's popup, the delete key's repeat.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = KeyboardSettingsTest.SoundEffects.class)
public class KeyboardSettingsTest {
	@Test
	public void preferencesChangeHowKeysType() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
				EditorInfo.IME_ACTION_UNSPECIFIED);
		kb.touch('Q', MotionEvent.ACTION_DOWN); // held: the letter's popup right above it, the system's key haptic, no sound
		kb.layout();
		View preview = shown(kb.inputView, "Q");
		Key q = kb.keyboardView.getKeyboard().getKey('Q');
		assertEquals(kb.keyboardView.getTop() + kb.keyboardView.getPaddingTop() + q.mY, preview.getY() + preview.getHeight(), 0);
		assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(kb.keyboardView).lastHapticFeedbackPerformed());
		kb.touch('Q', MotionEvent.ACTION_CANCEL);
		assertNull(shown(kb.inputView, "Q"));
		openSettings(kb, "Preferences");
		tap(kb, rowOf(kb.inputView, "Auto-capitalization"));
		tap(kb, rowOf(kb.inputView, kb.ime.getString(R.string.mocha_numbers_row)));
		tap(kb, rowOf(kb.inputView, kb.ime.getString(R.string.mocha_sound_on_keypress)));
		tap(kb, rowOf(kb.inputView, kb.ime.getString(R.string.mocha_popup_on_keypress)));
		pick(kb, R.string.mocha_prefs_keypress_vibration_duration_settings, 3); // 40ms
		pick(kb, R.string.mocha_prefs_keypress_sound_volume_settings, 3); // 40%
		pick(kb, R.string.mocha_prefs_key_longpress_timeout_settings, 1); // 100ms
		closeSettings(kb);
		assertNull(kb.ime.getNavigator().getController());
		kb.touch('h', MotionEvent.ACTION_DOWN);
		assertNull(shown(kb.inputView, "h"));
		kb.touch('h', MotionEvent.ACTION_UP);
		kb.type("i1");
		assertEquals("hi1", kb.text());
		assertEquals(40, shadowOf((Vibrator) kb.ime.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		kb.touch(-5, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // deletes, then repeats at 100ms
		kb.touch(-5, MotionEvent.ACTION_UP);
		assertEquals("h", kb.text());
		String key = AudioManager.FX_KEYPRESS_STANDARD + " at 0.4", delete = AudioManager.FX_KEYPRESS_DELETE + " at 0.4";
		assertEquals(Arrays.asList(key, key, key, delete, delete), SoundEffects.PLAYED);
	}

	/** The phone's audio service, keeping each sound effect played with its volume (Robolectric's plays none). */
	@Implements(AudioManager.class)
	public static class SoundEffects extends ShadowAudioManager {
		static final List<String> PLAYED = new ArrayList<>();

		@Implementation
		protected void playSoundEffect(int effectType, float volume) {
			PLAYED.add(effectType + " at " + volume);
		}
	}

	static void closeSettings(KeyboardOnField kb) {
		kb.ime.onCodeInput(-14, -1, -1, false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns the picker of this row to the option at this index and confirms it. */
	static void pick(KeyboardOnField kb, int title, int index) {
		tap(kb, rowOf(kb.inputView, kb.ime.getString(title)));
		MochaListPicker picker = (MochaListPicker) ToolbarTest.find(kb.inputView, MochaListPicker.class);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), index);
		tap(kb, kb.inputView.findViewById(R.id.positive_button));
	}

	/** The view shown in the input view with this text, or null. */
	static View shown(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = shown(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens this page of the settings from the toolbar's expanded grid. */
	static void openSettings(KeyboardOnField kb, String page) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		List<? extends View> row = ((ToolbarView) kb.inputView.findViewById(R.id.toolbar)).buttonViews;
		tap(kb, row.get(row.size() - 1));
		tap(kb, ((ViewGroup) ToolbarTest.find(kb.inputView, RecyclerView.class)).getChildAt(2)); // settings
		tap(kb, rowOf(kb.inputView, page));
	}

	static void tap(KeyboardOnField kb, View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		kb.layout();
	}

	/** The clickable row holding a title with this text. */
	static View rowOf(View view, String title) {
		if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
			View row = view;
			while (!row.isClickable()) {
				row = (View) row.getParent();
			}
			return row;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = rowOf(((ViewGroup) view).getChildAt(i), title);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
