/*
 * Holds a chat's watch type, its default watch type, and the importance level used for all-mention
 * notifications.
 */
package chat.notification

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel

import io.channel.desk.android.domain.enumerate.WatchType

data class ChatNotificationSettingInfo (
    val watchType: WatchType,
    val defaultWatchType: WatchType,
    private val allMentionImportance: ImportanceLevel
)
