/*
 * Empty type with no members, accepted as the last SyncComponent constructor argument.
 */
package com.qualeren.sdk.sync.di;

public final class EmptySyncModule {
}
