package app.theme

import hf.j_2
import hf.p_2

interface ThemeRepository {

    fun addChangeListener(listener: () -> Unit)

    fun removeChangeListener(listener: () -> Unit)

    fun loadDownloadableThemes(): p_2<List<DownloadableKeyboardTheme>>

    fun loadTheme(id: String): p_2<BaseTheme>

    /**
     * See [BaseTheme] to understand what we consider themes
     * @return list of available for user themes
     */
    fun getAvailableThemes(): p_2<List<KeyboardTheme>>

    /**
     * Holds both built-in and downloadable entries, unlike the lists of KeyboardTheme.
     */
    fun getAllThemes(): p_2<List<BaseTheme>>

    fun getUserThemes(): p_2<List<KeyboardTheme>>

    /**
     * Typed as KeyboardTheme, so a DownloadableKeyboardTheme cannot be set as current.
     */
    var currentTheme: KeyboardTheme

    fun getDownloadProgress(theme: DownloadableKeyboardTheme): j_2<Float>

    fun setSyncEnabled(enabled: Boolean)

    val isThemeLoaded: Boolean

    val styles: ThemeStyles
}
