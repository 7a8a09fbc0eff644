/*
 * Stores MainAppActivity as ActivityConfig.mainActivityClass, so code reading that shared property
 * after initialize gets this class.
 */
package app.activation3

import app.notify.ActivityConfig
import app.ui.Initializer
import com.calsara.keyboard.features.mainApp.MainAppActivity

class MainActivityRegistrar : Initializer {
    override fun initialize() {
        ActivityConfig.mainActivityClass = MainAppActivity::class.java
    }
}
