package com.belrono.auth.core

/**
 * An interface for cryptographic operations.
 */
public interface CryptoApi {
    /**
     * Encrypts the given plain text.
     *
     * @param plainText The text to encrypt.
     * @return The encrypted text.
     */
    public fun encrypt(plainText: String): String

    /**
     * Decrypts the given cipher text.
     *
     * @param cipher The cipher text to decrypt.
     * @return The decrypted text.
     */
    public fun decrypt(cipher: String): String
}
