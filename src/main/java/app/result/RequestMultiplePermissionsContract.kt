/*
 * Requests several permissions at once. createIntent packs the permission names into an intent
 * extra, and getSynchronousResult answers without launching when nothing is asked or everything is
 * already granted. Otherwise, parseResult pairs the returned names with their grant codes.
 */
package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(
        context: Context,
        input: Array<String>,
    ): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request yields an empty map at once, with no intent launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        // all() stops at the first permission that is not granted.
        val allGranted =
            input.all {
                ContextCompat
                    .checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        if (allGranted) {
            return SynchronousResult(input.associateWith { true })
        }
        // Null means at least one permission is missing, so the caller must launch the intent.
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Map<String, Boolean> {
        // Any code other than RESULT_OK, such as a cancelled request, gives an empty map.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults != null && permissions != null) {
            // zip truncates to the shorter array: with 3 names and 2 codes, only the first two
            // names appear; a repeated name keeps its last pairing.
            val granted = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
            return permissions
                .asList()
                .zip(granted)
                .toMap()
        }
        return emptyMap()
    }

    companion object {
        /**
         * createIntent and parseResult use the same EXTRA_PERMISSIONS key, so the names written
         * into the request are read back under that key.
         */
        private const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        private const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
