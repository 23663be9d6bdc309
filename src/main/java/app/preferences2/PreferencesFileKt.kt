/*
 * Maps a store name to its file in the DataStore directory, e.g. "settings" becomes
 * "settings.preferences_pb".
 */
package app.preferences2

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun Context.preferencesFile(name: String): File = dataStoreFile(name + ".preferences_pb")
