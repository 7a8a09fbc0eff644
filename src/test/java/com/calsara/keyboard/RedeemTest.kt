/*
 * Registers and logs in a user, credits 50 points on the test server, then asks to redeem 80. It
 * expects a failed Result carrying the server's message, with the balance left unchanged.
 */
package com.calsara.keyboard

import com.qualeren.sdk.MochaSdk
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Redeeming more points than the wallet holds fails with the server's message and keeps the balance. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RedeemTest : AccountTestBase() {
	@Test
	fun redeemFailsWithoutEnoughPoints() {
		Device.start()
		offMain { MochaSdk.User().register("cy@example.com", "secret1", "+441234", "Cy") }.getOrThrow()
		offMain { MochaSdk.User().login("cy@example.com", "secret1") }.getOrThrow()
		server.credit("cy@example.com", 50)
		// The !! makes the test fail if the redemption succeeded, since there is then no
		// exception.
		val error = offMain { MochaSdk.Wallet().redeemCashBack(80) }.exceptionOrNull()!!
		assertEquals("Not enough points", error.message)
		// BigDecimal equality counts scale, so the balance must come back as exactly "50", not
		// "50.00".
		assertEquals(BigDecimal("50"), offMain { MochaSdk.Wallet().getBalance() }.getOrThrow().amount)
	}
}
