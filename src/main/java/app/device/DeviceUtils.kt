package app.device

/**
 * Feature switch that FeatureFlagInitializer turns on at start-up.
 */
object DeviceUtils {
    var enabled = false
}
