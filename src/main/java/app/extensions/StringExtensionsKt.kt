/*
 * Small independent String helpers: capitalizing the first letter with the default locale, a
 * contains check that accepts null and ignores case, UTF-8 URL and Base64 encoding, adding an
 * https scheme, and replacing newlines.
 */
package app.extensions

import android.util.Base64

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

internal fun String.capitalize(): String =
    when (val first = getOrNull(0)) {
        null -> this
        else -> {
            // Only a lowercase first character is changed. uppercase(Locale) returns a String
            // because some characters expand, for example "ß" becomes "SS".
            val c = first.isLowerCase().ifTrue(first.uppercase(Locale.getDefault()), first.toString())
            c + substring(1)
        }
    }

internal fun String?.containsIgnoreCase(other: CharSequence): Boolean =
    this?.contains(other, ignoreCase = true) == true

internal fun String.urlEncode(): String =
    URLEncoder.encode(this, StandardCharsets.UTF_8.name())

internal fun String.base64Encode(): String =
    Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

internal fun String?.ensureHttps(): String? {
    return this?.takeIf { !startsWith("http://") && !startsWith("https://") }?.let {
        return "https://$this"
    } ?: this
}

internal fun String.replaceNewlines(separator: String = " ") =
    replace("\n", separator)
