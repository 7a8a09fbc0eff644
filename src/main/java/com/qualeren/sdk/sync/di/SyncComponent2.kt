/*
 * Declares SyncComponent2, an interface with no members of its own.
 */
package com.qualeren.sdk.sync.di

interface SyncComponent2
