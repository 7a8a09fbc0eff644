package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.browser.web.JavaScriptBridge;
import com.calsara.keemojikeyboard.keyboard.R;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

/** The toolbar's search button opens the browser on the synced config's search page; keys type into the page's field, also after a blank page is reported; its toolbar navigates; offline it says so. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BrowserTest extends SyncTestBase {
	@Test
	public void browserLoadsSearchPageTypesIntoItAndNavigates() {
		firstSync();
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		tap(kb, ((ToolbarView) kb.inputView.findViewById(R.id.toolbar)).buttonViews.get(4));
		BrowserWebView web = (BrowserWebView) ToolbarTest.find(kb.inputView, BrowserWebView.class);
		ShadowWebView page = shadowOf(web);
		String home = "https://search.example/ikb?q="; // the config's keyboard format, with no query
		assertEquals(home, page.getLastLoadedUrl());
		pageLoaded(web);

		// the page's script reports a touch on its search field: the keys now type into it
		((JavaScriptBridge) page.getJavascriptInterface("JSBridge")).beginInput();
		shadowOf(Looper.getMainLooper()).idle();
		kb.layout();
		kb.type("b");
		assertEquals("onTextAdded(\"b\");", page.getLastEvaluatedJavascript());
		// the page's script reports a blank page (an opaque URL): nothing fails, the keys still type
		Thread main = Thread.currentThread();
		Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
		List<Throwable> crashes = new ArrayList<>();
		main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		((JavaScriptBridge) page.getJavascriptInterface("JSBridge")).onUrlChanged("about:blank");
		kb.type("c");
		main.setUncaughtExceptionHandler(handler);
		assertEquals(List.of(), crashes);
		assertEquals("onTextAdded(\"bc\");", page.getLastEvaluatedJavascript());

		// the page submits the query: on the result page the toolbar shows; back, refresh, home
		page.pushEntryToHistory(home);
		page.pushEntryToHistory(home + "b");
		pageLoaded(web);
		View toolbar = web.getRootView().findViewById(R.id.browser_toolbar);
		shadowOf(toolbar).callOnAttachedToWindow(); // as in the keyboard's window (not attached here)
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		tap(kb, toolbar.findViewById(R.id.back_button));
		assertEquals(1, page.getGoBackInvocations());
		tap(kb, toolbar.findViewById(R.id.refresh_button));
		assertEquals(1, page.getReloadInvocations());
		web.loadUrl(home + "c"); // a link on the page
		tap(kb, toolbar.findViewById(R.id.home_button));
		assertEquals(home, page.getLastLoadedUrl());

		// offline: the page says so
		ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
		shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
		pageLoaded(web);
		TextView error = web.getRootView().findViewById(R.id.browser_error_message);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(app.getString(R.string.no_connection), error.getText().toString());
		assertTrue(toolbar.getVisibility() != View.VISIBLE);
	}

	/** The web engine has finished the page (the shadow loads nothing itself). */
	private static void pageLoaded(BrowserWebView web) {
		web.getWebViewClient().onPageStarted(web, web.getUrl(), null);
		web.getWebViewClient().onPageFinished(web, web.getUrl());
	}

	private static void tap(KeyboardOnField kb, View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		kb.layout();
	}
}
