/*
 * Serves keyboard themes from a built-in list and a downloadable-themes repository, and stores the
 * chosen theme id and a "bordered" flag in named SDK preferences. Lookups by id search built-in
 * themes first, then downloadable ones, and fall back to the first built-in theme. Setting the
 * current theme saves its id, resolves the extensions provider, raises a global change flag and
 * then calls each registered listener.
 */
package app.theme2

import android.content.Context
import app.theme.BaseTheme
import app.theme.DownloadableKeyboardTheme as DownloadableTheme
import app.theme.KeyboardTheme as KeyboardTheme2
import app.theme.ThemeRepository
import app.theme.ThemeStyles
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import df.ExtensionsProvider
import fg.LoggingFlags
import hf.Single2
import hf.p_2
import hf.ValueStream

class KeyboardThemeRepository(
    context: Context,
    val downloadableThemesRepo: DownloadableThemesRepo,
    private val themesExtensions: ExtensionsProvider<LoggingFlags>
) : ThemeRepository {

    companion object {
        /**
         * This list lives in the companion, so every repository instance reloads attributes on the
         * same theme objects.
         */
        @Deprecated("")
        private val defaultThemes: List<KeyboardTheme2> = listOf(DefaultThemes.DEFAULT)
    }

    private val updateListeners = ArrayList<() -> Unit> ()
    private val prefs = SdkPreferences.getNamedPreferences(context, "SimpleKeyboardThemesRepo", 0)
    /**
     * Starts as the one-element default list, so the first() calls below do not fail on an empty
     * list.
     */
    private var themes = defaultThemes

    init {
        // Prepare the styles of the built-in themes
        for (defaultTheme in defaultThemes) {
            defaultTheme.styles.loadAttributes()
        }
    }

    override fun loadTheme(themeId: String): p_2<BaseTheme> {
        // The lambda tries user themes first, then the downloadable repo's themes, and finally the
        // first user theme, so an unknown id still yields a theme.
        return getUserThemes().e<BaseTheme> { themes ->
            themes.find { it.id == themeId } ?: downloadableThemesRepo.getThemes().find { it.id == themeId } ?: themes.first()
        }
    }

    override fun loadDownloadableThemes(): Single2<List<DownloadableTheme>> {
        return Single2.just(downloadableThemesRepo.themesSubject.value)
    }

    /**
     * Returns the saved theme, falling back to the first built-in theme when none is saved or it can't be found.
     */
    override var currentTheme: KeyboardTheme2
        get() {
        val themeId = prefs.getString("id", null) ?: return themes.first()
        var theme = themes.firstOrNull { it.id == themeId }
        // A non-built-in id is resolved only when the repo reports it as downloaded. Otherwise the
        // default is returned.
        if (theme == null && downloadableThemesRepo.getDownloadedThemes().contains(themeId)) {
            theme = downloadableThemesRepo.getTheme(themeId)
        }
        return theme ?: themes.first()
    }

        set(theme) {
        // Listeners run synchronously, in registration order, after the id is stored. A listener
        // added twice runs twice.
        prefs.edit().putString("id", theme.id).apply()
        // Resolve the extensions before flagging the theme change
        themesExtensions.get()
        LoggingFlags.themeChanged = true
        updateListeners.forEach { it() }
    }

    override fun getAllThemes(): p_2<List<BaseTheme>> {
        // Yields the built-in themes, the downloaded ones, then the downloadable ones held at the
        // call that are not downloaded yet.
        val downloadedThemes = downloadableThemesRepo.themesSubject.value
        return getUserThemes().e { userThemes ->
                val downloaded = downloadableThemesRepo.getThemes()
                // Example: if the subject held A and B and getThemes returns B, the result is the
                // user themes, then B, then A.
                userThemes.plus<BaseTheme>(downloaded).plus(downloadedThemes.filter { theme -> downloaded.none { it.id == theme.id } })
            }
    }

    override val isThemeLoaded: Boolean get() {
        // True only when the global borders flag is on and the stored "bordered" value is also
        // true. That value defaults to true and is written by setSyncEnabled.
        return LoggingFlags.bordersEnabled && prefs.getBoolean("bordered", true)
    }

    override fun getDownloadProgress(theme: DownloadableTheme): ValueStream<Float> {
        return downloadableThemesRepo.getDownloadProgress(theme.id, theme.url, theme.checksum)
    }

    override val styles: ThemeStyles get() {
        return currentTheme.styles
    }

    override fun addChangeListener(onUpdate: () -> Unit) {
        updateListeners.add(onUpdate)
    }

    override fun setSyncEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("bordered", enabled).apply()
    }

    override fun removeChangeListener(onUpdate: () -> Unit) {
        // Removal matches by equality, so callers must pass the same lambda instance they added.
        updateListeners.remove(onUpdate)
    }

    override fun getUserThemes(): Single2<List<KeyboardTheme2>> {
        return Single2.just(themes)
    }

    override fun getAvailableThemes(): Single2<List<KeyboardTheme2>> {
        return Single2.just(downloadableThemesRepo.getThemes())
    }
}
