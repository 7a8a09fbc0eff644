/*
 * Returns this app's version name from its package info, or "??" after logging a warning when that
 * name is null.
 */
package analytics

import app.ui.Log2

class VersionNameSupplier(private val context: PropertiesInstaller) : () -> String {
    override fun invoke(): String {
        val versionName = context.context.packageManager.getPackageInfo(context.context.packageName, 0).versionName
        if (versionName == null) {
            Log2.logWarningAlias("Couldn't find version name in package")
            return "??"
        }
        return versionName
    }
}
