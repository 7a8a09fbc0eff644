/*
 * Reports the current night-mode setting as light, dark, unspecified or unknown; the mask keeps
 * only the night bits, and a zero result means undefined.
 */
package analytics

import android.content.res.Configuration

class UiAppearanceProvider(private val installer: PropertiesInstaller) : () -> String {

    override fun invoke(): String {
        return when (installer.context.resources.configuration.uiMode and (Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_NIGHT_YES)) {
            Configuration.UI_MODE_NIGHT_NO -> "light"
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> "unspecified"
            else -> "unknown"
        }
    }
}
