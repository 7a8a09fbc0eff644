/*
 * Tracks battery state and power saving from system broadcasts and decides whether uploads may
 * spend power. c registers this receiver for both broadcasts and passes any intent that
 * registration returns straight to onReceive. onReceive folds each broadcast into a new copy of
 * systemInfo, and a() reads that snapshot.
 */
package c4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import app.device.SystemInfo
import app.device.SystemInfoProvider

/**
 * Follows the battery and power saving through their broadcasts; a() tells whether the device
 * can spend power on uploads.
 */
class b_2 : BroadcastReceiver(), SystemInfoProvider {
    /**
     * Volatile so that a reader on any thread sees the latest copy written by onReceive.
     */
    @Volatile
    override var systemInfo: SystemInfo = SystemInfo()
        private set

    /** Starts following the battery and power saving. */
    fun c(context: Context) {
        val battery = context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (battery != null) {
            // A non-null result is the last battery broadcast, so the state is filled in without
            // waiting for the next change.
            onReceive(context, battery)
        }
        val power = context.registerReceiver(this, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        if (power != null) {
            onReceive(context, power)
        }
    }

    override fun initialize(context: Context) {
        c(context)
    }

    fun stop(context: Context) {
        try {
            // One call removes this receiver from both filters. Calling stop when the receiver is
            // not registered is ignored.
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // Not registered
        }
    }

    /**
     * False with power saving on, or with a known battery level below 10% while neither charging
     * nor on external power.
     */
    fun a(): Boolean {
        val info = systemInfo
        val powered = info.batteryFullOrCharging || info.onExternalPowerSource
        // Level 8 while unplugged and not charging gives false. Level 8 while charging, level -1
        // (unknown) and level 45 all give true, unless power saving is on.
        return !info.powerSaveMode && (powered || info.batteryLevel < 0 || info.batteryLevel >= 10)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                systemInfo = systemInfo.copy(
                    batteryFullOrCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL,
                    batteryLevel = if (level >= 0 && scale > 0) level * 100 / scale else -1,
                    onExternalPowerSource = plugged != 0,
                )
            }
            PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                val manager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                // Without a PowerManager, power saving counts as off.
                systemInfo = systemInfo.copy(powerSaveMode = manager?.isPowerSaveMode ?: false)
            }
        }
    }
}
