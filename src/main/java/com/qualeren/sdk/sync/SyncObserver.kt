package com.qualeren.sdk.sync

/**
 * Marker interface with no members.
 */
internal interface SyncObserver
