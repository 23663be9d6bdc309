/*
 * Releasable actions for opening a chat, starting a meet in a channel and binding an entry
 * callback.
 */
package manager.chat

import base.Releasable
import io.channel.desk.android.domain.enumerate.MeetMode

interface ManagerMeetActions : Releasable {
    fun openChatWith(channelId: String, managerId: String, otherManagerId: String)
    fun startMeet(channelId: String, otherManagerId: String, meetMode: MeetMode)
    fun bindEntries(model: ManagerEntryCallback)
}
