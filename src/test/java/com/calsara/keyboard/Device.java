package com.calsara.keyboard;

import android.app.Application;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

/**
 * The device the app starts on: like a phone out of the box, it has its stock keyboard enabled and
 * selected. Test classes that use it are marked {@code @LazyApplication(LazyLoad.ON)}, so that the
 * manifest's Application is created here, after the settings are in place.
 */
public final class Device {
	public static final String STOCK_KEYBOARD = "com.android.inputmethod.latin/.LatinIME";

	private Device() {}

	public static Application start() {
		Settings.Secure.putString(null, Settings.Secure.ENABLED_INPUT_METHODS, STOCK_KEYBOARD);
		Settings.Secure.putString(null, Settings.Secure.DEFAULT_INPUT_METHOD, STOCK_KEYBOARD);
		return RuntimeEnvironment.getApplication();
	}
}
