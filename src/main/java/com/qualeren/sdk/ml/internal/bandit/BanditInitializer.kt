package com.qualeren.sdk.ml.internal.bandit

import java.time.Clock
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.LinkedHashMap

class BanditInitializer() {
    init {
        // Resolves the system default time zone, using a fixed-offset zone when the rules allow it
        val zoneId = ZoneId.systemDefault()
        if (zoneId is ZoneOffset) {
            rj.b_2(rj.e_2(zoneId))
        } else if (zoneId.rules.isFixedOffset) {
            // normalized() returns a ZoneOffset whenever the rules are fixed, so this cast cannot
            // fail.
            rj.b_2(rj.e_2(zoneId.normalized() as ZoneOffset), zoneId)
        } else {
            rj.d_2(zoneId)
        }
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
        rj.c_2(Clock.systemUTC().instant())
    }
}
