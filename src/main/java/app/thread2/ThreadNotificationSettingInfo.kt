/*
 * Holds a WatchType, a default WatchType and an ImportanceLevel for all mentions; being a data
 * class, equality compares all three.
 */
package app.thread2

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import io.channel.desk.android.domain.enumerate.WatchType

data class ThreadNotificationSettingInfo(
    val watchType: WatchType,
    val defaultWatchType: WatchType,
    val allMentionImportance: ImportanceLevel
)
