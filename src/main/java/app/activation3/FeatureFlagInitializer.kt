/*
 * Sets the shared DeviceUtils.enabled flag to true, after calling u_2.c().
 */
package app.activation3

import androidx.navigation.u_2
import app.device.DeviceUtils
import app.ui.Initializer

class FeatureFlagInitializer : Initializer {
    override fun initialize() {
        u_2.c()
        DeviceUtils.enabled = true
    }
}
