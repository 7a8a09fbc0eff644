/*
 * Declares an interface with no members.
 */
package com.qualeren.sdk.sync

interface SyncObserver
