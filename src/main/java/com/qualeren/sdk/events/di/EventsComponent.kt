/*
 * Declares the internal events component interface, which has no members.
 */
package com.qualeren.sdk.events.di

internal interface EventsComponent
