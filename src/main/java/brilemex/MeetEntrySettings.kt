/*
 * Where the manager's meet entry choices are kept on the device: whether the mic starts muted and
 * whether the camera starts off when joining a meet. Both are off until the manager sets them.
 */
package brilemex

import android.content.Context
import android.content.SharedPreferences

internal object MeetEntrySettings {
    const val KEY_MUTE_ON_ENTER = "mute_on_enter_meet"
    const val KEY_CAMERA_OFF_ON_ENTER = "camera_off_on_enter_meet"

    fun of(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("meet_entry_settings", Context.MODE_PRIVATE)
}
