/*
 * Wraps a URL in a MochaLink and appends the stored access id as the zsb query parameter when one
 * exists; a null URL or a missing id leaves the URL unchanged.
 */
package com.qualeren.sdk.internal.framework.links

import android.net.Uri
import com.qualeren.sdk.MochaLink
import com.qualeren.sdk.internal.framework.data.PreferenceStore

internal class TrackedLinkFactory(
  private val preferences: PreferenceStore
) {
  fun createLink(url: String?) = when (url) {
    null -> MochaLink(url)

    else -> {
      preferences.userAccessId.value
        ?.let { id ->
          val modifiedUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter(
              "zsb",
              id
            ).build()
          MochaLink(modifiedUrl.toString())
        } ?: MochaLink(url)
    }
  }
}
