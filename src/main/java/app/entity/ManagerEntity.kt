/*
 * Holds one manager's record within a channel as a plain immutable value: identity, contact
 * details, profile, alert and watch preferences, operator scheduling and status fields, with no
 * behavior of its own. Because it is a data class, equals, hashCode, toString and copy are
 * generated from every constructor property. Two instances are equal only when all fields match,
 * and changing a field means calling copy to get a new instance.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.NameDesc
import io.channel.desk.android.domain.model.WeekTimeRange

/**
 * No property has a default value, so every argument must be passed. Nullable properties may take
 * null, and callers must handle that case. The rest, such as the watch defaults, the alert sounds
 * and assignableUserChatTypes, always hold a value. Adding, removing or reordering properties
 * changes the generated componentN functions and copy parameters, which breaks any destructuring
 * or positional construction.
 */
data class ManagerEntity(
    val id: String,
    val channelId: String,
    val name: String,
    val description: String?,
    val avatarUrl: String,
    val originalAvatarUrl: String,
    val roleId: String?,
    val accountId: String?,
    val email: String?,
    val mobileNumber: String?,
    val removed: Boolean?,
    val updatedAt: Long?,
    val receiveUnassignedAlert: Boolean?,
    val receiveMissedChatAlert: Boolean,
    val receiveMobilePushWhenOnline: Boolean,
    val pcInboxMeetAlert: Boolean,
    val mobileInboxMeetAlert: Boolean,
    val phoneInboxMeetAlert: Boolean,
    val pcTeamChatMeetAlert: Boolean,
    val mobileTeamChatMeetAlert: Boolean,
    val operatorScore: Double?,
    val operatorEmailReminder: Boolean?,
    val displayAsChannel: Boolean?,
    val showDescriptionToFront: Boolean?,
    val showMobileNumberToFront: Boolean?,
    val showEmailToFront: Boolean?,
    val autoAssignCapacity: Int?,
    val profile: AnyMap?,
    val nameDescI18nMap: Map<String, NameDesc?>?,
    val defaultGroupWatch: WatchType,
    val defaultDirectChatWatch: WatchType,
    val defaultUserChatWatch: WatchType,
    val chatAlertSound: ChatAlertSound,
    val meetAlertSound: MeetAlertSound,
    val defaultAllMentionImportant: Boolean?,
    val userMessageImportant: Boolean?,
    val operatorTimeRanges: List<WeekTimeRange>?,
    val operatorScheduling: Boolean?,
    val statusEmoji: String?,
    val statusText: String?,
    val statusClearAt: Long?,
    val doNotDisturb: Boolean?,
    val doNotDisturbClearAt: Long?,
    val enableReactedMessageIndex: Boolean,
    val enableTeamMentionedMessageIndex: Boolean,
    val operator: Boolean,
    val operatorUpdatedAt: Long?,
    val assignableUserChatTypes: List<AssignableUserChatType>,
    val operatorStatusId: String?,
    val enableAutoAssignOnSync: Boolean,
    val defaultUserChatLogFolded: Boolean,
)
