/*
 * Clipboard copying and two quick checks that tell phone numbers from website strings.
 */
package ca.valvinor.torontowastewizard.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object StringUtil {

    /**
     * Returns false when the clipboard service is unavailable; the clip is labelled "Address".
     */
    fun copyString(context: Context, string: String): Boolean {
        val clipboard: ClipboardManager? =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Address", string)
        return if (clipboard != null) {
            clipboard.setPrimaryClip(clip)
            true
        } else {
            false
        }
    }

    fun isPhoneNumber(string: String): Boolean {
        val chars = string.toCharArray()
        // The size check stops indexing past short strings; "123-4567" passes, while "1234567"
        // fails because its fourth character is no hyphen.
        return chars.size >= 4 && chars[0].isDigit() && chars[1].isDigit() && chars[2].isDigit() && chars[3] == '-'
    }

    /**
     * Any string starting with "http" counts, including "https".
     */
    fun isWebsite(string: String) = string.startsWith("http")
}
