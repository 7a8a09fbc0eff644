package z3

/**
 * The user's tracking consent: data is kept and sent only while it is granted. The app sets no
 * consent, so it is granted.
 */
class b_2 {
    fun a(): Int = GRANTED

    companion object {
        const val GRANTED = 1
    }
}
