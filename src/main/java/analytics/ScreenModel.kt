package analytics

import android.os.Build
import java.io.File

/**
 * Tells whether the device is rooted: a build signed with test keys, or an su binary in one of the
 * usual places. Gives "true" or "false".
 */
class ScreenModel(private val installer: PropertiesInstaller) : () -> String {

    override fun invoke(): String {
        val testKeys = Build.TAGS?.contains("test-keys") == true
        val suFound = SU_PATHS.any { File(it).exists() }
        return (testKeys || suFound).toString()
    }

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su")
    }
}
