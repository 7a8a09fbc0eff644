package com.calsara.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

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

	/** The phone's network is validated: WorkManager runs the network-bound sync work from then on. */
	public static void connect(Application app) {
		ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
		NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
		shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
		for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
			callback.onCapabilitiesChanged(network.getActiveNetwork(), capabilities);
		}
	}

	/** On Wi-Fi (unmetered) with the battery not low: WorkManager runs the ML SDK's model downloads from then on. */
	public static void wifi(Application app) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
		ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		connect(app);
	}
}
