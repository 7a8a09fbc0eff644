// Stand-in for AppsFlyer's AppsFlyerLib (install attribution, an ad service): nothing leaves this machine; with no ad click on record here, every install is organic.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
	private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
	private AppsFlyerConversionListener listener;

	public static AppsFlyerLib getInstance() {
		return INSTANCE;
	}

	public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
		this.listener = listener;
		return this;
	}

	/** Counts the launch and answers the conversion data on the main thread, as the SDK does after its server's reply. */
	public void start(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
		int launches = prefs.getInt("launches", 0);
		prefs.edit().putInt("launches", launches + 1).apply();
		Map<String, Object> data = new HashMap<>();
		data.put("af_status", "Organic");
		data.put("is_first_launch", launches == 0);
		AppsFlyerConversionListener target = listener;
		if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onConversionDataSuccess(data));
	}
}
