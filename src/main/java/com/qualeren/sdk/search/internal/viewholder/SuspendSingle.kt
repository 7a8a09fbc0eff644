package com.qualeren.sdk.search.internal.viewholder

import kotlinx.coroutines.runBlocking

/**
 * A Single that runs the suspend block on the subscribing thread when subscribed and emits its result.
 */
fun <T : Any> suspendSingle(block: suspend () -> T): hf.p_2<T> = hf.p_2.c { runBlocking { block() } }
