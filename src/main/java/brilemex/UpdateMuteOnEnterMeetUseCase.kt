/*
 * Stores whether the mic starts muted when the manager joins a meet.
 */
package brilemex

import android.content.Context

class UpdateMuteOnEnterMeetUseCase(
    private val context: Context,
) {
    operator fun invoke(enabled: Boolean) {
        MeetEntrySettings.of(context).edit().putBoolean(MeetEntrySettings.KEY_MUTE_ON_ENTER, enabled).apply()
    }
}
