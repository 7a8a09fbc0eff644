/*
 * Holds one Signer in a read-only property for sharing.
 */
package com.qualeren.sdk.internal.framework.security

internal class SignerHolder(val signer: Signer)
