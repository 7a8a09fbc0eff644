package com.calsara.keyboard

import com.qualeren.sdk.MochaSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A log-in with a wrong password fails with the server's message, and leaves no session for the wallet. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WrongPasswordTest : AccountTestBase() {
	@Test
	fun wrongPasswordGivesServersMessage() {
		Device.start()
		offMain { MochaSdk.User().register("bob@example.com", "right1", "+441234", "Bob") }.getOrThrow()
		val error = offMain { MochaSdk.User().login("bob@example.com", "wrong1") }.exceptionOrNull()!!
		assertEquals("Incorrect username or password.", error.message)
		assertTrue(offMain { MochaSdk.Wallet().getBalance() }.isFailure)
	}
}
