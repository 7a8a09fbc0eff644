package db

/**
 * Shapes of the home screen's content.
 */
object HomeData {
    /**
     * A banner of the home pager; the image comes from [imageUrl].
     */
    interface BannerInfo {
        fun imageUrl(): String
    }
}
