/*
 * Supplies a seconds timestamp and a lowercase hex HMAC-SHA256 of a given string, signed with a
 * fixed key.
 */
package ca.valvinor.torontowastewizard.util

import java.util.Calendar

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AuthUtil {
    fun getTimeStampInSeconds(): String {
        val millis = Calendar.getInstance().timeInMillis
        return (millis / 1000).toString()
    }

    fun getEncodedAuth(string: String): String{
        val sha256_HMAC = Mac.getInstance("HmacSHA256")
        val secret_key = SecretKeySpec("HMAC_SECRET_KEY_PLACEHOLDER".toByteArray(),"HmacSHA256")

        sha256_HMAC.init(secret_key)

        // The 32-byte digest becomes a 64-character hex string.
        return bytesToHex(sha256_HMAC.doFinal(string.toByteArray()))
    }

    private fun bytesToHex(byteArray: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(byteArray.size * 2)
        for (j in byteArray.indices) {
            // Masking with 0xFF turns a negative signed byte into 0..255, so -1 becomes 255 and
            // maps to "ff" rather than a negative array index.
            val v: Int = byteArray[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        // The table is uppercase, so lowercase() gives the final casing.
        return String(hexChars).lowercase()
    }
}
