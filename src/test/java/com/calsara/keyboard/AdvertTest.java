package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import java.util.ArrayList;
import java.util.List;

import com.qualeren.sdk.Advert;
import com.qualeren.sdk.AdvertResults;
import com.qualeren.sdk.MochaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Synced adverts with triggers: over a messaging field the SDK offers the advert whose trigger holds
 * (messaging and Android version, or any context) and not the one that needs an app not installed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdvertTest extends SyncTestBase {
	@Test
	public void advertWithMatchingTriggerIsOffered() {
		firstSync();
		waitFor(() -> rows("SELECT uid FROM adverts").size() == 2 && rows("SELECT uid FROM triggers").size() == 2);
		List<String> offered = new ArrayList<>();
		MochaSdk.advertResultsLiveData().observeForever((AdvertResults results) -> {
			offered.clear();
			for (Advert advert : results.getAdverts()) offered.add(advert.getUid());
		});
		long started = System.currentTimeMillis(); // the repository starts listening in the background
		waitFor(() -> System.currentTimeMillis() - started > 2000);
		new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_SEND);
		waitFor(() -> !offered.isEmpty());
		assertEquals(List.of("a1"), offered);
	}
}
