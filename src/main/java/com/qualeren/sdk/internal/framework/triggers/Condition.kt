package com.qualeren.sdk.internal.framework.triggers

/**
 * One condition of an advert trigger (and, or, context, location, network, minimum Android
 * version, required packages), read from the trigger's JSON by the first key of its object.
 */
internal interface Condition
