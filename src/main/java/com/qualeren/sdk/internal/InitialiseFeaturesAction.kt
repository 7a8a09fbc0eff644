/*
 * Runs the SDK's start-up steps in a fixed order: cancel legacy work, track the initial events,
 * then start event tracking.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.events.MochaEventsSdk

internal class InitialiseFeaturesAction(
    private val sdk: MochaEventsSdk
) {
    suspend operator fun invoke() {
        sdk.cancelLegacyWork()

        sdk.trackInitialEvents()

        sdk.startEventTracking()
    }
}
