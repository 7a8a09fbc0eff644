/*
 * Contract to show benefits over an activity and close them.
 */
package benefits

import android.app.Activity

interface BenefitsHost {

    fun close()

    fun show(activity: Activity, onClose: (() -> Unit)?)
}
