/*
 * Builds a VibeCapability for an editor from the configured MIME types. Types come from two
 * sources: those the editor declares, and those an activity in the editor's package resolves. The
 * activity lookup only happens when the editor's action bits match the expected action. The result
 * is null when neither source yields a type.
 */
package app.vibe

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.inputmethod.EditorInfo
import o0.EditorInfoUtils

open class VibeCapabilityFactory(context: Context, val mimeTypes: List<String>) {
    val packageManager: PackageManager = context.packageManager

    /**
     * Returns the configured MIME types that match one accepted by the editor.
     */
    open fun getMatchingTypes(editorInfo: EditorInfo): List<String> {
        val mimeTypes = EditorInfoUtils.getMimeTypes(editorInfo)

        return this.mimeTypes.filter { pluginMimeType ->
            mimeTypes.any { ClipDescription.compareMimeTypes(pluginMimeType, it) }
        }
    }

    fun createCapability(editorInfo: EditorInfo): VibeCapability? {
        // The activity lookup is scoped to this package, so without one no capability is built.
        editorInfo.packageName ?: return null

        // Activities of the editor's app are only looked up for the expected IME action
        val activityMimeTypes =
            if (editorInfo.imeOptions and EditorInfo.IME_MASK_ACTION != when (editorInfo.packageName) {
                    "com.instagram.android" -> EditorInfo.IME_ACTION_NONE
                    else -> EditorInfo.IME_ACTION_SEND
                }
            ) {
                // The expected action is IME_ACTION_NONE for one package and IME_ACTION_SEND for
                // all others.
                emptyList()
            } else {
                // Keeps only types for which an activity in the editor's package resolves.
                mimeTypes.filter { mimeType ->
                    Intent().apply {
                        type = mimeType
                        `package` = editorInfo.packageName
                    }.resolveActivity(packageManager) != null
                }
            }

        val matchingTypes = getMatchingTypes(editorInfo)
        // For example, if the editor declares no matching type and no activity resolves, the
        // result is null.
        return if (matchingTypes.isEmpty() && activityMimeTypes.isEmpty()) null else
            VibeCapability(matchingTypes, activityMimeTypes)
    }
}
