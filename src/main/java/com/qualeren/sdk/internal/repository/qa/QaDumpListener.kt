package com.qualeren.sdk.internal.repository.qa

/** Told when a QA dump of the views it shows is asked for. */
interface QaDumpListener {
    fun onDumpRequested()
}
