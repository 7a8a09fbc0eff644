/*
 * Declares SdkComponent as an empty internal interface without members.
 */
package com.qualeren.sdk.di

internal interface SdkComponent
