/*
 * Provides AES/CBC encryption with one Android Keystore key, plus hex helpers. encrypt prepends
 * the generated IV to the ciphertext and decrypt reads the first 16 bytes back as IV, so both rely
 * on that layout.
 */
package com.belrono.auth.core

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

private val KEY_ALIAS = "token-key-alias"

/**
 * The platform-specific implementation of platformCryptoApi for Android.
 */
public fun platformCryptoApi(
    salt: String,
    secretKey: String,
): CryptoApi {
    return AndroidCryptoApi()
}


internal fun encrypt(plainBytes: ByteArray): ByteArray {
    val key = getSecretKey()
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    // No IV is given, so the cipher generates one during init.
    cipher.init(Cipher.ENCRYPT_MODE, key)

    val iv = cipher.iv
    val encryptedBytes = cipher.doFinal(plainBytes)
    // For example, 5 plaintext bytes pad to 16, giving 16 + 16 = 32 bytes.
    return iv + encryptedBytes
}


internal fun decrypt(cipherBytes: ByteArray): ByteArray {
    val key = getSecretKey()

    // Input shorter than 16 bytes makes copyOfRange throw.
    val iv = cipherBytes.copyOfRange(0, 16)
    val data = cipherBytes.copyOfRange(16, cipherBytes.size)

    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
    return cipher.doFinal(data)
}

private fun getSecretKey(): SecretKey {
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)
    }

    // The key is created on first use and then reused, so earlier output stays decryptable.
    if (!keyStore.containsAlias(KEY_ALIAS)) {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )

        // CBC and PKCS7 here must match the transformation string in encrypt and decrypt.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()

        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator.generateKey()
    } else {
        return keyStore.getEntry(KEY_ALIAS, null)
            .let { it as KeyStore.SecretKeyEntry }
            .secretKey
    }
}

/**
 * Each byte becomes two uppercase hex digits, e.g. -1 gives FF.
 */
internal fun toHexStr(bytes: ByteArray): String = bytes.fold(StringBuilder()) { sb, byte ->
    sb.append("%02X".format(byte))
}.toString()

internal fun hexStrToByteArray(hexStr: String, padCharacter: String = "F", isRightPadding: Boolean = true): ByteArray {
    if (hexStr.isEmpty()) return byteArrayOf()

    var s = hexStr
    // Odd lengths are padded, e.g. ABC becomes ABCF by default.
    if (s.length % 2 != 0) {
        s = if (isRightPadding) {
            s + padCharacter
        } else {
            padCharacter + s
        }
    }

    return s.chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}
