package geo

import android.location.Location
import com.qualeren.sdk.internal.framework.triggers.ConditionLocation

/**
 * Checks location trigger conditions.
 */
internal class ConditionLocationEvaluator {

    /**
     * True when the last known location lies within radius metres of the condition's point. No
     * location, or a condition without a point or radius, does not match.
     */
    fun locationMatches(condition: ConditionLocation, lastLocation: Location?): Boolean {
        val location = lastLocation ?: return false
        val lat = condition.location?.lat ?: return false
        val long = condition.location.long ?: return false
        val radius = condition.location.radius ?: return false
        val distance = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, lat, long, distance)
        return distance[0] <= radius
    }
}
