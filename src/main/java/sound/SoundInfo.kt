/*
 * The alert sounds a manager has chosen: the one played for chat messages and the one for meets.
 */
package sound

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound

data class SoundInfo(
    val currentChatSound: ChatAlertSound,
    val currentMeetSound: MeetAlertSound,
)
