package com.calsara.keyboard;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's wallpaper service: keeps the bitmap set for each screen flag (Robolectric's own shadow cannot load on SDK 35). */
@Implements(WallpaperManager.class)
public class RecordingWallpaperManager {
	static final Map<Integer, Bitmap> SET = new HashMap<>();

	@Implementation
	protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
		SET.put(which, bitmap);
		return SET.size();
	}

	@Implementation
	protected boolean isSetWallpaperAllowed() {
		return true;
	}

	@Implementation
	protected boolean isWallpaperSupported() {
		return true;
	}
}
