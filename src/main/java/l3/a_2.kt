package l3

/**
 * Runs the SDK's stop (the process shutdown hook runs it).
 */
class a_2 : Runnable {
    override fun run() {
        b_2.a()
    }

    companion object {
        @JvmField
        val t: Runnable = a_2()
    }
}
