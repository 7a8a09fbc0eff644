/*
 * Passes a caller-built Intent through unchanged and wraps the returned result code and Intent as
 * an ActivityResult, with no synchronous shortcut.
 */
package app.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentPassthroughContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(
        context: Context,
        input: Intent,
    ): Intent = input

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ActivityResult = ActivityResult(resultCode, intent)
}
