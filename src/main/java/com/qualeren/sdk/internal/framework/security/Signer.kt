package com.qualeren.sdk.internal.framework.security

/**
 * Signs data with a key pair whose public key can be handed out.
 */
interface Signer {
    fun getPublicKey(): ByteArray

    fun sign(data: ByteArray): ByteArray
}
