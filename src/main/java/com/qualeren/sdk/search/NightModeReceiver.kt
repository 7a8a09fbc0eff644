/*
 * Copies the night mode state from a broadcast's "STATE" int extra into the preference store's
 * dark mode flag: UI_MODE_NIGHT_NO stores false and UI_MODE_NIGHT_YES stores true.
 */
package com.qualeren.sdk.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

/**
 * Monitors broadcasts regarding the night mode state.
 */
class NightModeReceiver : BroadcastReceiver() {

    /**
     * Read when the receiver is built, so MochaSdkInternal.framework must already be a
     * FrameworkComponent, or the cast throws.
     */
    val nightModeStore: PreferenceStore =
        (MochaSdkInternal.framework as FrameworkComponent).dataSource

    override fun onReceive(context: Context, intent: Intent) {
        cl.a_2.a("Received night mode state broadcast")
        // A missing extra gives 0, which matches neither case, so the stored flag is left as it
        // was.
        when (intent.getIntExtra("STATE", 0)) {
            Configuration.UI_MODE_NIGHT_NO -> {
                cl.a_2.a("night mode off")
                nightModeStore.uiDarkModeState.set(false)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                cl.a_2.a("night mode on")
                nightModeStore.uiDarkModeState.set(true)
            }
        }
    }
}
