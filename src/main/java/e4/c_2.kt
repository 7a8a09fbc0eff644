package e4

import m4.LogcatLogHandler

/**
 * The SDK's own loggers: a is for the SDK's internal messages, shown only in debuggable apps; b
 * is for messages to the app's developer, shown from the verbosity set in l3.b_2.c.
 */
object c_2 {
    @JvmField
    val a: i4.a_2 = i4.a_2(LogcatLogHandler("DD_LOG") { if (l3.b_2.d) 0 else Int.MAX_VALUE })

    @JvmField
    val b: i4.a_2 = i4.a_2(LogcatLogHandler("Datadog") { l3.b_2.c })
}
