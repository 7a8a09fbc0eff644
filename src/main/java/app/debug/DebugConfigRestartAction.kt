/*
 * A callable used by DebugConfigActivity that saves a chosen install variant, runs app
 * initialization and restarts at EntryActivity.
 */
package app.debug

import android.content.Intent
import com.calsara.keyboard.DebugConfigActivity
import com.calsara.keyboard.EntryActivity
import app.image.GifByteBufferHelper
import variant.TestVariant

class DebugConfigRestartAction(
    private val activity: DebugConfigActivity,
    private val installVariant: String
) : () -> Unit {
    override operator fun invoke() {
        val variant = TestVariant.fromValue(installVariant)
        GifByteBufferHelper.saveInstallVariant(
            /* context = */ activity, /* installVariant = */ variant
        )

        // This returns at once if init already ran in this process, so the saved variant is picked
        // up only by a later init.
        AppInitializer.init(activity.applicationContext)

        val launchIntent = Intent(activity, EntryActivity::class.java)
        activity.finish()
        activity.startActivity(launchIntent)
    }
}
