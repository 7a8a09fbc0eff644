package app.vibeslist

/**
 * A screen previewing vibes; its buttons hand the taps to the presenter.
 */
interface VibesPreviewScreen {
    val presenter: Presenter

    fun close()

    interface Presenter {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }
}
