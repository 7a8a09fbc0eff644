/*
 * Holds battery and power state; the defaults are all false with batteryLevel -1, which is what
 * MochaUtils.systemInfo returns.
 */
package app.device

data class SystemInfo(
    val batteryFullOrCharging: Boolean = false, // комбинированный флаг
    val batteryLevel: Int = -1,
    val powerSaveMode: Boolean = false,
    val onExternalPowerSource: Boolean = false,
) {
    enum class BatteryStatus {
        UNKNOWN,
        CHARGING,
        DISCHARGING,
        NOT_CHARGING,
        FULL,
    }
}
