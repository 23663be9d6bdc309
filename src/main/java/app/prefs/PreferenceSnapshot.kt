/*
 * Reads all stored preferences, optionally narrowed to a set of keys, and returns them with Set
 * values passed through a conversion.
 */
package app.prefs

import android.content.SharedPreferences

class PreferenceSnapshot(
    private val prefs: SharedPreferences,
    private val allowedKeys: Set<String>?
) {
    fun getFilteredPreferences(): Map<String, Any?> {
        // A null allowedKeys keeps every entry.
        return prefs.all
            .filter { (key, _) -> allowedKeys == null || key in allowedKeys }
            .mapValues { (_, value) ->
                // SharedPreferences can return Set<String> directly
                when (value) {
                    is Set<*> -> value.toList()
                    else -> value
                }
            }
    }
}
