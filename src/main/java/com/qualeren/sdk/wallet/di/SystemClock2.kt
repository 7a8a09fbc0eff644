/*
 * Implements q1_2 and s6.a_2 and exposes the current wall-clock time in milliseconds through
 * nowMillis. The companion holds two distinct instances, INSTANCE and SHARED.
 */
package com.qualeren.sdk.wallet.di

import app.collections.xa_2
import app.collections.ya_2
import i7.q1_2
import i7.r1_2
import i7.s1_2

class SystemClock2 : q1_2, s6.a_2 {

    /**
     * Reads System.currentTimeMillis on every access, so it follows changes to the system clock
     * between reads.
     */
    val nowMillis: Long
        get() = System.currentTimeMillis()


    override fun a(): Any {
        val state: r1_2 = s1_2.b
        return (xa_2.u.t.a() as ya_2)
            .a()
    }

    companion object {
        @JvmField
        val INSTANCE = SystemClock2()
        @JvmField
        val SHARED = SystemClock2()
    }
}
