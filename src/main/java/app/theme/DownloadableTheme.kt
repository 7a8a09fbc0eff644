package app.theme

/**
 * Downloadable keyboard [BaseTheme].
 */
data class DownloadableKeyboardTheme(
    override val id: String,
    val icon: String,
    val previewImage: String,
    val borderedPreviewImage: String,
    val url: String,
    val checksum: String,
    val createdAt: Long,
    val name: String
) : BaseTheme()
