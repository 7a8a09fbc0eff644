package app.vibeslist

/**
 * A screen previewing vibes; its primary button hands the tap to the presenter.
 */
interface VibesPreviewScreen {
    val presenter: Presenter

    interface Presenter {
        fun onPrimaryClick()
    }
}
