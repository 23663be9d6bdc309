/*
 * Whether the mic starts muted when the manager joins a meet.
 */
package brilemex

import android.content.Context

class GetMuteOnEnterMeetUseCase(
    private val context: Context,
) {
    operator fun invoke(): Boolean =
        MeetEntrySettings.of(context).getBoolean(MeetEntrySettings.KEY_MUTE_ON_ENTER, false)
}
