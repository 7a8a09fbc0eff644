package app.theme

import java.io.Serializable

/**
 * Base keyboard theme class.
 *
 * There are 2 types of themes:
 *  built-in - theme with its styles
 *  downloadable - theme, which has to be downloaded
 */
sealed class BaseTheme : Serializable {
    /**
     * Both built-in and downloadable themes share this identifier, and loadTheme takes it to
     * return either kind.
     */
    abstract val id: String
}
