package com.calsara.keyboard

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The search of the sticker screen finds a synced sticker by its keyword ("hello" for the sticker "Wave"). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StickerSearchTest : SyncTestBase() {
	@Test
	fun stickerFoundByKeyword() {
		firstSync()
		val found = AtomicReference<List<Vibe>>()
		Thread { found.set(runBlocking { MochaSdk.Search().searchVibes(Vibe.Type.STICKER, "hello") }) }.start() // as the screen calls it, off the main thread
		waitFor { found.get() != null }
		assertEquals(listOf("Wave"), found.get().map { it.name })
	}
}
