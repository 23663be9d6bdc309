/*
 * Where the manager's meet entry choices are kept on the device: whether the mic starts muted and
 * whether the camera starts off when joining a meet. They sit in the app's preferences under the
 * keys that the preference store reads when a meet or ring starts; until the manager sets them,
 * the mic starts on and the camera off.
 */
package brilemex

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

internal object MeetEntrySettings {
    const val KEY_MUTE_ON_ENTER = "PREFS_MUTE_ON_ENTER_MEET"
    const val KEY_CAMERA_OFF_ON_ENTER = "PREFS_DISABLE_CAMERA_ON_ENTER_MEET"

    fun of(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
}
