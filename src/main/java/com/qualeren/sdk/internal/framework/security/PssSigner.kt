/*
 * Builds a 2048-bit RSA key pair when constructed, exposes its encoded public key and signs byte
 * arrays with SHA256withRSA/PSS using the private half. Construction also builds an observer whose
 * first callback hands each Locale to applyLocale, and finalize passes that observer to mf.c_2.d.
 */
package com.qualeren.sdk.internal.framework.security

import android.os.Build
import com.qualeren.sdk.internal.defaultLocale
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Locale

/**
 * Implementation of a signer that uses RSASS-PSS padding scheme.
 */
class PssSigner : Signer {
    /**
     * An RSA key pair made with the signer; signed links carry its public key.
     */
    var keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private val disposable: pf.i_2<Locale>

    init {
        val source = hf.j_2.j(defaultLocale())
            .n(if_.a_2.a())
            .k(cg.a_2.b)
        val observer = pf.i_2<Locale>({ newLocale ->
            applyLocale(newLocale)
        }, {
            // Errors are ignored.
        }, nf.a_2.c)
        source.f(observer)
        disposable = observer
    }

    fun applyLocale(newLocale: Locale) {
        // Only API 23 and lower change the process default locale; newer versions leave it as it
        // is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Locale.setDefault(newLocale)
        }
    }

    fun finalize() {
        mf.c_2.d(disposable)
    }

    override fun getPublicKey(): ByteArray {
        return keyPair.public.encoded
    }

    override fun sign(data: ByteArray): ByteArray {
        // A new Signature per call keeps calls independent, and initSign, update and sign must run
        // in this order.
        val signature: Signature = Signature.getInstance("SHA256withRSA/PSS")
        signature.initSign(keyPair.private)
        signature.update(data)

        return signature.sign()
    }
}
