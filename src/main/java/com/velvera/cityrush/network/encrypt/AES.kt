package com.velvera.cityrush.network.encrypt

import app.preload.HexUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AES {
    /** The key placeholder this code carries; the interceptor encodes with the same one. */
    const val KEY = "YOUR_AES_KEY"

    /**
     * This method converts hexadecimal string into a byte array
     */
    fun toByte(hexString: String): ByteArray {
        val len = hexString.length / 2
        val result = ByteArray(len)
        for (i in 0 until len) result[i] =
            Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).toByte()
        return result
    }

    /**
     * This method will return the hex string decrypted with AES encryption
     */
    @Throws(Exception::class)
    fun decrypt(hexString: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, getKey(KEY))
        val original = cipher.doFinal(toByte(hexString))
        return String(original)
    }

    /**
     * This method will return the string encrypted with AES encryption, or an empty string on failure
     */
    @Throws(NullPointerException::class)
    fun encode(string: String, Key: String): String {
        var encryptedText = ""
        try {
            val key: SecretKeySpec = getKey(Key)
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            val cleartext: ByteArray = string.toByteArray(StandardCharsets.UTF_8)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            encryptedText = HexUtils.toHexString(cipher.doFinal(cleartext))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return encryptedText
    }


    /**
     * This method will return secret key to apply AES encryption, built from the MD5 digest of the passed secret string
     */
    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    fun getKey(Key: String): SecretKeySpec {
        val key = Key.toByteArray(StandardCharsets.UTF_8)
        val sha: MessageDigest = MessageDigest.getInstance("MD5")
        val validKey = sha.digest(key)
        return SecretKeySpec(validKey, "AES")
    }
}
