package app.events

/**
 * Handlers registered by the stickers list; a handler is removed by an equal function reference.
 */
class StickerEventBus {
    private val handlers = mutableSetOf<() -> Unit>()

    fun addHandler(handler: () -> Unit) {
        handlers.add(handler)
    }

    fun removeHandler(handler: () -> Unit) {
        handlers.remove(handler)
    }
}
