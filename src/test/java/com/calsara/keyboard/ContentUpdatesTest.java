package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;


/** With the keyboard enabled and selected, a sticker pack, then a theme, that a later sync brings is notified by name; what the first sync brought is not; a run that fails to load the theme's preview leaves it to the next run. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContentUpdatesTest extends SyncTestBase {
	private Path data;

	/** A copy of the stand-in's data whose vibes have a second version with a new pack "Dogs", keyboard themes a second one with a newer theme "Day" beside "Night" (its preview day.png not there yet), and an empty news feed. */
	@Before
	@Override
	@SuppressWarnings("unchecked")
	public void startServer() throws Exception {
		data = copyOfData();
		JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
		Map<String, Object> vibes = (Map<String, Object>) json.fromJson(Files.readString(data.resolve("vibes.json")));
		Map<String, Object> first = ((List<Map<String, Object>>) vibes.get("versions")).get(0);
		List<Object> items = new ArrayList<>((List<Object>) first.get("items"));
		items.add(Map.of("uid", "p1", "type", "sticker", "created_at", 1700000200, "name", "Dog", "categories", List.of("Dogs"), "creatives", List.of(), "keywords", List.of()));
		vibes.put("versions", List.of(first, Map.of("hash", "vibes-2", "items", items)));
		Files.writeString(data.resolve("vibes.json"), json.toJson(vibes));
		Map<String, Object> themes = (Map<String, Object>) json.fromJson(Files.readString(data.resolve("keyboard_themes.json")));
		Map<String, Object> firstThemes = ((List<Map<String, Object>>) themes.get("versions")).get(0);
		Map<String, Object> night = ((List<Map<String, Object>>) firstThemes.get("items")).get(0);
		Map<String, Object> day = new HashMap<>(night);
		day.putAll(Map.of("uid", "t2", "name", "Day", "created_at", 1700000500, "previewImageUrl", "{server}files/day.png"));
		themes.put("versions", List.of(firstThemes, Map.of("hash", "keyboard_themes-2", "items", List.of(night, day))));
		Files.writeString(data.resolve("keyboard_themes.json"), json.toJson(themes));
		Files.writeString(data.resolve("files/default"), "[]");
		startServer(data.toFile());
	}

	@Test
	public void newPackThenNewThemeAreNotified() throws Exception {
		firstSync(); // on a device the keyboard is enabled and selected after the first sync
		InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Keyboard", null);
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ours));
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ours));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours.getId());
		forceSync(() -> app.getSharedPreferences("sync_triggers", 0).getBoolean("checked_initial_content", false));
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		assertNull(shadowOf(notifications).getNotification(2));

		server.publish("vibes", 2);
		forceSync(() -> shadowOf(notifications).getNotification(2) != null);
		Notification pack = shadowOf(notifications).getNotification(2);
		assertEquals(app.getString(com.calsara.keemojikeyboard.keyboard.R.string.main_app_notifications_sticker_pack_title, "Dogs"), pack.extras.getString(Notification.EXTRA_TITLE));

		server.publish("keyboard_themes", 2);
		forceSync(this::aCheckFailed);
		assertEquals(pack.extras.getString(Notification.EXTRA_TITLE), shadowOf(notifications).getNotification(2).extras.getString(Notification.EXTRA_TITLE));
		Files.copy(data.resolve("files/sea.png"), data.resolve("files/day.png"));
		forceSync(() -> !pack.extras.getString(Notification.EXTRA_TITLE).equals(shadowOf(notifications).getNotification(2).extras.getString(Notification.EXTRA_TITLE)));
		Notification theme = shadowOf(notifications).getNotification(2);
		assertEquals(app.getString(com.calsara.keemojikeyboard.keyboard.R.string.main_app_notifications_theme, "Day"), theme.extras.getString(Notification.EXTRA_TITLE));
	}

	/** A check for new content has ended failed. */
	private boolean aCheckFailed() {
		try {
			return WorkManager.getInstance(app).getWorkInfosByTag(ContentUpdatesWorker.class.getName()).get().stream().anyMatch(info -> info.getState() == WorkInfo.State.FAILED);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
