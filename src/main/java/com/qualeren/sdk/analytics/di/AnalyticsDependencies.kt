/*
 * Declares an empty internal interface with no members to implement.
 */
package com.qualeren.sdk.analytics.di

internal interface AnalyticsDependencies {
}
