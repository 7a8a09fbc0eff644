/*
 * Makes no assertions: start() prints class names and sync counts, and saves each screen through
 * save(). save() skips any view with zero width or height. show() builds an activity from the
 * component of an intent and returns it, so the intent the launcher starts can be shown next.
 */
package com.calsara.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SyncStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the manifest's Application and its first sync (from the stand-in object store
 * when RunApp sets sdk.server), then the launcher activity and the activity it opens, then the
 * keyboard (CalsaraIME) on a text field, each saved as a PNG under target/. Run by {@link RunApp};
 * named so that surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyLoad.ON)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		Application app = Device.start();
		System.out.println("Application: " + app.getClass().getName());
		Device.connect(app);
		// Waits for a sync status with a nonzero vibes count; the status is read again afterwards
		// and checked for null, and is printed as nothing when absent.
		SyncTestBase.waitFor(() -> {
			SyncStatus status = MochaSdk.syncStatusLiveData().getValue();
			return status != null && status.getVibes().getItems() != 0;
		});
		SyncStatus synced = MochaSdk.syncStatusLiveData().getValue();
		System.out.println("Synced from " + System.getProperty("sdk.server") + ": "
				+ (synced == null ? "nothing" : synced.getBrands().getItems() + " brands, " + synced.getVibes().getItems() + " vibes"));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = show(launch, "launcher");
		// The launcher may start no activity, or an intent with no component; only one with a
		// component is shown, because show() reads its class name from it.
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			show(next, "shown");
		}
		KeyboardOnField keyboard = new KeyboardOnField(android.text.InputType.TYPE_CLASS_TEXT, android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		System.out.println("Keyboard: " + keyboard.ime.getClass().getName());
		save(keyboard.inputView, "keyboard");
	}

	private static Activity show(Intent intent, String name) throws Exception {
		// The component's class must be an Activity subclass, otherwise asSubclass throws
		// ClassCastException.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		System.out.println("Activity " + name + ": " + cls.getName());
		save(activity.getWindow().getDecorView(), name);
		return activity;
	}

	private static void save(View root, String name) throws Exception {
		// A view that was never laid out has zero size, and Bitmap.createBitmap rejects zero
		// dimensions, so nothing is saved in that case.
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The path is relative to the working directory; FileOutputStream throws if target/
			// does not exist.
			File file = new File("target/" + name + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless, so the quality value of 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Saved " + file);
		}
	}
}
