/*
 * Declares DependencyMarker, an empty internal interface with no members.
 */
package com.qualeren.sdk.search.internal.di

internal interface DependencyMarker
