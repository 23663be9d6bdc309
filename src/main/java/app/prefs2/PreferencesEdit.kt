/*
 * Runs transform on a mutable copy inside updateData; that copy becomes the new stored
 * Preferences, which is returned.
 */
package app.prefs2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences {
    return updateData {
        it.toMutablePreferences().apply { transform(this) }
    }
}
