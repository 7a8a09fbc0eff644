package quicklinks

/**
 * One quick link as shown in [QuickLinksAdapter]: its title and thumbnail URL.
 */
data class QuickLinkItem(
    val title: String?,
    val thumbnail: String?,
)
