/*
 * The regular expression that finds a web address in text, as Android's own link detection
 * finds it.
 */
package app.link

import android.util.Patterns

object LinkPatterns {
    val url: String = Patterns.WEB_URL.pattern()
}
