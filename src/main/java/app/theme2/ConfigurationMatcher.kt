/*
 * Checks a list of theme qualifiers against the device's live resources. Language, density and
 * orientation entries are compared with the current locale, the display density bucket and the
 * screen orientation read from the Context. The list matches only when every entry does.
 */
package app.theme2

import android.content.Context
import android.content.res.Configuration
import android.os.Build

/**
 * Used to decide if a given configuration matches the current environment's configuration
 **/
class ConfigurationMatcher(private val context: Context) {

    /**
     * An empty list matches, because all() over no elements is true. Evaluation stops at the first
     * qualifier that fails.
     */
    fun matches(configurations: List<ThemeQualifier>): Boolean {
        return configurations.all { configuration ->
            when (configuration) {
                is ThemeQualifier.Language -> {
                    // The code "any" acts as a wildcard and skips the locale lookup.
                    if (configuration.code == "any") {
                        true
                    } else {
                        // From API 24 (above M) the first entry of the locale list is used; older
                        // releases read the single deprecated locale field.
                        val primaryDisplayLocale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            context.resources.configuration.locales[0]
                        } else {
                            @Suppress("DEPRECATION")
                            context.resources.configuration.locale
                        }

                        // Only the language part is compared, so "en" matches both en-US and
                        // en-GB.
                        primaryDisplayLocale.language == configuration.code
                    }
                }

                is ThemeQualifier.Density -> {
                    if (configuration == ThemeQualifier.Density.AnyDensity) {
                        true
                    } else {
                        // these are approximated values
                        val densityDpi = context.resources.displayMetrics.densityDpi
                        // Each bucket covers the range above the next lower threshold, so 400 dpi
                        // and exactly 480 dpi both map to Xhdpi. Below 120 the result is null,
                        // which no concrete density qualifier equals.
                        val density = when {
                            densityDpi > 480 -> ThemeQualifier.Density.XxhdpiDensity
                            densityDpi > 320 -> ThemeQualifier.Density.XhdpiDensity
                            densityDpi > 240 -> ThemeQualifier.Density.HdpiDensity
                            densityDpi > 160 -> ThemeQualifier.Density.MdpiDensity
                            densityDpi >= 120 -> ThemeQualifier.Density.LdpiDensity
                            else -> null
                        }

                        configuration == density
                    }
                }

                is ThemeQualifier.Orientation -> {
                    if (configuration == ThemeQualifier.Orientation.AnyOrientation) {
                        true
                    } else {
                        // AnyOrientation has already returned above, so only the two concrete
                        // orientations reach this mapping.
                        val config = when (configuration) {
                            ThemeQualifier.Orientation.PortraitOrientation -> Configuration.ORIENTATION_PORTRAIT
                            ThemeQualifier.Orientation.LandscapeOrientation -> Configuration.ORIENTATION_LANDSCAPE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        context.resources.configuration.orientation == config
                    }
                }
            }
        }
    }

}
