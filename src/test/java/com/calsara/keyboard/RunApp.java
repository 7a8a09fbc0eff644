package com.calsara.keyboard;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.ObjectStoreServer;

/**
 * Main class of the README's start command: starts the stand-in object store, points the setting
 * sdk.server at it, and runs {@link AppLauncher} under Robolectric.
 */
public class RunApp {
	public static void main(String[] args) throws Exception {
		ObjectStoreServer server = new ObjectStoreServer(new File("stubs/standin/data"));
		System.setProperty("sdk.server", server.url());
		System.setProperty("news.server", server.url() + "data/files/"); // the news feed: data/files/default
		Result result = JUnitCore.runClasses(AppLauncher.class);
		server.stop();
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
