/*
 * Sends debug messages to Android's Log under a prefixed tag, but only while the flag passed to
 * the constructor is true.
 */
package app.logging2

import android.util.Log

class PrefixedLogger(private var loggingEnabledFlag: Boolean) : Logger2 {
    fun getLoggingEnabledFlag(): Boolean {
        return loggingEnabledFlag
    }

    companion object {
        private const val PREFIX = "AS/"

        private fun prefixTag(tag: String): String {
            // For example, the tag "Net" becomes "AS/Net".
            return "$PREFIX$tag"
        }
    }


    override fun d(tag: String, message: String) {
        // When the flag is false, the message is dropped without any output.
        if (getLoggingEnabledFlag()) {
            Log.d(prefixTag(tag), message)
        }


    }
}
