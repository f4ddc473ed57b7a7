/*
 * Checks a purchase signature using the platform's Base64 decoder and the standard Java security
 * classes. The key and signature are decoded from base64, the key is built as an X.509 public key,
 * and the signature is checked over the purchase data.
 */
package com.example.homework.utils

import android.util.Base64
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

object Security {
    /**
     * Checks the purchase data against its signature with the app's base64 public key. Any empty
     * argument, an undecodable or invalid key, or a signature that doesn't match gives false.
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty input returns false at once, before any decoding.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            // Base64.decode throws IllegalArgumentException on malformed text; that is caught
            // below and gives false.
            val publicKey = KeyFactory.getInstance(Constants.KEY_FACTORY_ALGORITHM)
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            Signature.getInstance(Constants.SIGNATURE_ALGORITHM).run {
                initVerify(publicKey)
                // Kotlin's toByteArray uses UTF-8, so signedData must be the exact string that was
                // signed.
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: GeneralSecurityException) {
            false
        }
    }
}
