// Stand-in for i7.e0_2, the unknown transform that the code passes one of its own strings through
// (VibeCreativeDownloader's cache folder name). It is not rebuilt and decodes nothing: the text is
// handed on as the code gives it.
package i7

object e0_2 {
    @JvmStatic
    fun c(text: String): String = text
}
