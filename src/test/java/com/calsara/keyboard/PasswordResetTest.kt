package com.calsara.keyboard

import com.qualeren.sdk.MochaSdk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A user who forgot the password resets it with the code the server mailed, then logs in with the new one only. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PasswordResetTest : AccountTestBase() {
	@Test
	fun forgotThenResetThenLogIn() {
		Device.start()
		offMain { MochaSdk.User().register("cat@example.com", "old1", "+441234", "Cat") }.getOrThrow()
		offMain { MochaSdk.User().forgotPassword("cat@example.com") }.getOrThrow()
		offMain { MochaSdk.User().resetPassword("cat@example.com", server.code("cat@example.com"), "new1") }.getOrThrow()
		assertTrue(offMain { MochaSdk.User().login("cat@example.com", "old1") }.isFailure)
		assertTrue(offMain { MochaSdk.User().login("cat@example.com", "new1") }.isSuccess)
		assertTrue(offMain { MochaSdk.Wallet().getBalance() }.isSuccess)
	}
}
