package app.theme2

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.di.ArticleStore

/**
 * Turns a theme property into a drawable: the first version whose qualifiers match the current
 * configuration wins. Images are decoded from the theme's folder; an image the bitmap decoder
 * cannot read gives null, so the caller falls back to its default.
 */
class ThemeDrawableLoader(
    store: ArticleStore,
    private val resources: DownloadableThemeResources,
    private val context: Context,
) {
    fun load(themeName: String, property: ThemeProperty): Drawable? {
        val matcher = ConfigurationMatcher(context)
        return when (property) {
            is ThemeProperty.Image -> property.versions.firstOrNull { matcher.matches(it.configurations) }
                ?.let { version ->
                    resources.fileStream(themeName, version.version).use { BitmapFactory.decodeStream(it) }
                }
                ?.let { BitmapDrawable(context.resources, it) }
            is ThemeProperty.Color -> property.versions.firstOrNull { matcher.matches(it.configurations) }
                ?.let { ColorDrawable(it.version) }
            else -> null
        }
    }
}
