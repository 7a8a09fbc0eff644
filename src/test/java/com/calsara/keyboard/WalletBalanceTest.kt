/*
 * Registers and logs in a user through the SDK, credits 120 to that account on the test server,
 * then checks that the wallet reads 120 euros. Each SDK call is wrapped in offMain and yields a
 * Kotlin Result, so success is read from isSuccess and the balance from getOrThrow.
 */
package com.calsara.keyboard

import com.qualeren.sdk.MochaSdk
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A user registers, logs in and reads the wallet's balance (Kotlin: the SDK's Result calls have no Java names). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WalletBalanceTest : AccountTestBase() {
	@Test
	fun registerLogInAndReadBalance() {
		Device.start()
		assertTrue(offMain { MochaSdk.User().register("ann@example.com", "secret1", "+441234", "Ann") }.isSuccess)
		assertTrue(offMain { MochaSdk.User().login("ann@example.com", "secret1") }.isSuccess)
		server.credit("ann@example.com", 120)
		// getOrThrow rethrows the call's failure, so a failed read shows up as that exception
		// instead of an assertion.
		val balance = offMain { MochaSdk.Wallet().getBalance() }.getOrThrow()
		// BigDecimal.equals compares scale as well as value, so a balance of 120.00 would fail
		// against BigDecimal("120").
		assertEquals(BigDecimal("120"), balance.amount)
		assertEquals("EUR", balance.currency.currencyCode)
	}
}
