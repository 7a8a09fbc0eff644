package i7

/**
 * Names the keyboard's own preference files, kept apart from the host app's by the keyboard's
 * package prefix.
 */
object FileNames {
    fun getName(name: String): String = "com.qualeren.keyboard.$name"
}
