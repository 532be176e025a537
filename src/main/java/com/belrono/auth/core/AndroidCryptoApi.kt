package com.belrono.auth.core

/**
 * An implementation of [CryptoApi] that uses the Android KeyStore.
 * This class is only available on the Android platform.
 */
public class AndroidCryptoApi : CryptoApi {

    override fun encrypt(plainText: String): String {
        val plainBytes = plainText.toByteArray(Charsets.UTF_8)
        // Output is uppercase hex of the IV followed by ciphertext, two characters per byte.
        return toHexStr(encrypt(plainBytes = plainBytes))
    }

    override fun decrypt(cipher: String): String {
        // Expects hex produced by encrypt, whose first 16 bytes are the IV.
        val cipherText = hexStrToByteArray(cipher)
        return String(decrypt(cipherBytes = cipherText), Charsets.UTF_8)
    }
}
