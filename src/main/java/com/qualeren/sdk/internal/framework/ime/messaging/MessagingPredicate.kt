package com.qualeren.sdk.internal.framework.ime.messaging

/**
 * Tells whether a field of an app is a messaging field.
 */
interface MessagingPredicate {
    fun matches(imeOptions: Int, inputType: Int, packageName: String): Boolean
}
