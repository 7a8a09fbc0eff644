/*
 * Requests balanced-power location updates every 30 minutes while coarse or fine location
 * permission is held. Each fix that is not too far in the future goes to the shared condition
 * evaluator, whose change callback is then invoked. Construction schedules
 * onLocationPermissionChanged on a background task, and that method sets context and the evaluator
 * before anything reads them. Updates are requested only after the evaluator is set, so the
 * callback always finds it initialised. Calling the method again fetches both again and, when
 * permission is held, asks for updates again.
 */
package com.qualeren.sdk.internal.repository.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper

import androidx.core.content.ContextCompat

import logging.Logger

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.qualeren.sdk.internal.BackgroundTask
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator

import kotlin.time.Duration.Companion.minutes

internal class LocationRepository {

    /**
     * Stays unset until onLocationPermissionChanged runs. Calling hasLocationPermission before
     * then throws.
     */
    lateinit var context: Context
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * One callback instance is shared by every update request.
     */
    private val locationCallback = LocationUpdateCallback()
    lateinit var triggerConditionsState: ConditionEvaluator

    init {
        BackgroundTask.runAsyncWithoutCallback { onLocationPermissionChanged() }
    }

    private inner class LocationUpdateCallback : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            val bestLocation: Location? = locationResult.lastLocation
            if (bestLocation != null) {
                // Leeway for clock difference.
                if (bestLocation.time <= System.currentTimeMillis() + 5.minutes.inWholeMilliseconds) {
                    Logger.debug("Got a valid location: $bestLocation")
                    triggerConditionsState.lastLocation = bestLocation
                    // The change callback is optional. When it is null, the new location is only
                    // stored.
                    triggerConditionsState.onConditionsChanged?.invoke()
                }
            }
        }
    }

    /**
     * Holding either the coarse or the fine permission is enough.
     */
    fun hasLocationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * The lint warning is suppressed because requestLocationUpdates is reached only after
     * hasLocationPermission returns true.
     */
    @SuppressLint("MissingPermission")
    fun onLocationPermissionChanged() {
        context = (MochaSdkInternal.framework as FrameworkComponent).context
        triggerConditionsState = (MochaSdkInternal.framework as FrameworkComponent).conditionEvaluatorProvider.get()
        if (hasLocationPermission()) {
            locationClient = LocationServices.getFusedLocationProviderClient(context).apply {
                Logger.debug("startLocationUpdates")
                val locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(30.minutes.inWholeMilliseconds)

                // Permission is checked again just before the request is made.
                if (hasLocationPermission()) {
                    requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
            }
        }
        Logger.tag("Trace").debug("onLocationPermissionChanged")
    }

}
