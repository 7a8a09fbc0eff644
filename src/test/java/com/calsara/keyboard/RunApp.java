package com.calsara.keyboard;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Main class of the README's start command: runs {@link AppLauncher} under Robolectric. */
public class RunApp {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppLauncher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
