package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppHolder;
import app.theme2.DownloadableThemesRepo;
import app.theme2.KeyboardThemeRepository;
import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The keyboard's themes panel: the synced theme downloads on a tap; opened again, a tap and "apply" redraw the keyboard in its colours. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ThemesPanelTest extends SyncTestBase {
	@Test
	public void syncedThemeDownloadsAndAppliesFromKeyboard() {
		firstSync();
		// the keyboard's downloadable list takes the synced themes on a thread started by the sync status
		DownloadableThemesRepo themes = ((KeyboardThemeRepository) AppHolder.Companion.getComponent().getThemeRepository()).getDownloadableThemesRepo();
		waitFor(() -> themes.getThemesSubject().getValue() != null && themes.getThemesSubject().getValue().size() == 1);
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		openThemes(kb).getChildAt(1).performClick(); // after the built-in theme
		waitFor(() -> new File(app.getDir("themes", 0), "t1/theme.json").isFile());
		kb.ime.onCodeInput(-14, -1, -1, false); // the close-screen code
		openThemes(kb).getChildAt(1).performClick();
		kb.layout();
		kb.inputView.findViewById(R.id.applyButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xFF123456, ((ColorDrawable) kb.keyboardView.getBackground()).getColor());
	}

	/** "More", then the themes item of its grid; the themes list once it holds the built-in and the synced theme. */
	private static RecyclerView openThemes(KeyboardOnField kb) {
		List<? extends View> row = ((ToolbarView) kb.inputView.findViewById(R.id.toolbar)).buttonViews;
		tap(kb, row.get(row.size() - 1));
		tap(kb, grid(kb.inputView).getChildAt(1));
		waitFor(() -> {
			kb.layout();
			RecyclerView list = kb.inputView.findViewById(R.id.recyclerView);
			return list != null && list.getChildCount() >= 2;
		});
		return kb.inputView.findViewById(R.id.recyclerView);
	}

	private static void tap(KeyboardOnField kb, View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		kb.layout();
	}

	private static RecyclerView grid(View view) {
		if (view instanceof RecyclerView) return (RecyclerView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}
}
