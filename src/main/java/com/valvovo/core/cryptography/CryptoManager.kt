package com.valvovo.core.cryptography

import android.content.Context
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Decrypts the API tokens that earlier versions kept encrypted in the default preferences
 * (PRE_SIGNING, USER, ACCESS, REFRESH). Each value is Base64 of a 12-byte IV followed by the
 * AES/GCM ciphertext, under an AES key held in the Android keystore.
 */
class CryptoManager(private val context: Context) {

    /**
     * Returns the plain token, or "" when the value is empty, the key is not in the keystore or
     * the value cannot be decrypted; a token that cannot be read is then fetched again from the
     * server.
     */
    fun decrypt(encryptedValue: String?): String {
        if (encryptedValue.isNullOrEmpty()) return ""
        return try {
            val key = getSecretKey() ?: return ""
            val bytes = Base64.decode(encryptedValue, Base64.DEFAULT)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BITS, bytes, 0, IV_LENGTH))
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: Exception) {
            Log.e(TAG, "decrypt: the stored value could not be decrypted", e)
            ""
        }
    }

    private fun getSecretKey(): SecretKey? {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        val entry = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        return entry?.secretKey
    }

    private companion object {
        const val TAG = "CryptoManager"
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "api_token_key"
        const val TRANSFORMATION =
            "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
        const val IV_LENGTH = 12
        const val TAG_LENGTH_BITS = 128
    }
}
