/*
 * Supplies the main, IO and default coroutine dispatchers, each wrapped in Lazy so it is looked up
 * only on the first read of its value.
 */
package com.qualeren.sdk.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class SdkModule {

  val mainDispatcher: Lazy<CoroutineDispatcher> =
      lazy { Dispatchers.Main }

  val ioDispatcher: Lazy<CoroutineDispatcher> =
      lazy { Dispatchers.IO }

  val defaultDispatcher: Lazy<CoroutineDispatcher> =
      lazy { Dispatchers.Default }
}
