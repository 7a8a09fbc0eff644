/*
 * Optional finish-button hooks for the success screen; each defaults to null.
 */
package benefits

import android.app.Activity

data class SuccessScreenConfiguration(
    val finishButtonText: (() -> String)? = null,
    val onFinishPressed: ((Activity) -> Unit)? = null,
)
