package animation

/** A view holder that stops its own running work when its list is dropped. */
interface Releasable {
    fun release()
}
