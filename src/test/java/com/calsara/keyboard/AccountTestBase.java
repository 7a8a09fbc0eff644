package com.calsara.keyboard;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;

import standin.AccountServer;

/** The app started against the stand-in auth, wallet and track server on 127.0.0.1 (-Dsdk.server). */
public abstract class AccountTestBase {
	protected AccountServer server;

	@Before
	public void startServer() throws Exception {
		server = new AccountServer();
		System.setProperty("sdk.server", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The SDK's account calls block on the network, so an app makes them off the main thread. */
	protected static <T> T offMain(Callable<T> call) throws Exception {
		return Executors.newSingleThreadExecutor().submit(call).get();
	}
}
