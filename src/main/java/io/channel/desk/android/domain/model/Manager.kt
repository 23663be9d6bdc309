/*
 * Models a channel manager as a kotlinx-serializable data class whose properties mirror a JSON
 * record. Keys absent from the JSON fall back to the constructor defaults, and the JSON keys name,
 * description, doNotDisturb and doNotDisturbClearAt are bound to differently named properties
 * through SerialName. The assignable chat types list is read and written by a dedicated list
 * serializer instead of the default one. Computed getters turn the nullable do-not-disturb fields
 * into a plain flag and a conditional clear time. The Person overrides give callers the manager's
 * id and a fixed type label.
 */
package io.channel.desk.android.domain.model

import com.google.gson.annotations.SerializedName
import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.enumerate.AssignableUserChatTypeListSerializerSafe
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.enumerate.WatchType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a manager of a channel.
 *
 * @param id The ID of the manager.
 * @param channelId The ID of the channel that the manager belongs to.
 * @param defaultName The default name of the manager.
 * @param defaultDescription The default description of the manager, or null if there is none.
 * @param avatarUrl The URL of the manager's avatar.
 * @param originalAvatarUrl The original URL of the manager's avatar.
 * @param roleId The ID of the role assigned to the manager, or null if there is none.
 * @param accountId The ID of the manager's account, or null if there is none.
 * @param email The email address of the manager, or null if there is none.
 * @param mobileNumber The mobile number of the manager, or null if there is none.
 * @param removed Whether the manager has been removed, or null if it hasn't been set.
 * @param updatedAt The timestamp when the manager's data was last updated, or null.
 * @param receiveMissedChatAlert Whether the manager should receive missed chat alerts.
 * @param receiveMobilePushWhenOnline Whether the manager should receive mobile push notifications while online.
 * @param operatorScore The score of the manager as an operator.
 * @param displayAsChannel Whether the manager should be displayed as a channel.
 * @param profile A map containing additional profile information about the manager.
 */
@Serializable
data class Manager(
    override val id: String,
    override val channelId: String,
    @SerialName("name") @field:SerializedName("name")
    override var defaultName: String = "",
    @SerialName("description")
    override var defaultDescription: String? = null,
    override var avatarUrl: String = "",
    val originalAvatarUrl: String = "",
    var roleId: String? = null,
    var accountId: String? = null,
    var email: String? = null,
    var mobileNumber: String? = null,
    var removed: Boolean? = null,
    val updatedAt: Long? = null,
    var receiveUnassignedAlert: Boolean? = null,
    var receiveMissedChatAlert: Boolean = true,
    var receiveMobilePushWhenOnline: Boolean = false,
    var pcInboxMeetAlert: Boolean = true,
    var mobileInboxMeetAlert: Boolean = true,
    var phoneInboxMeetAlert: Boolean = true,
    var pcTeamChatMeetAlert: Boolean = true,
    var mobileTeamChatMeetAlert: Boolean = true,
    var operatorScore: Double? = null,
    var operatorEmailReminder: Boolean? = null,
    var displayAsChannel: Boolean? = null,
    var showDescriptionToFront: Boolean? = null,
    var showMobileNumberToFront: Boolean? = null,
    var showEmailToFront: Boolean? = null,
    var autoAssignCapacity: Int? = null,
    var profile: AnyMap? = null,
    override var nameDescI18nMap: Map<String, NameDesc?>? = null,
    var defaultGroupWatch: WatchType = WatchType.Default,
    var defaultDirectChatWatch: WatchType = WatchType.Default,
    var defaultUserChatWatch: WatchType = WatchType.Default,
    var chatAlertSound: ChatAlertSound = ChatAlertSound.Drop,
    var meetAlertSound: MeetAlertSound = MeetAlertSound.Cute,
    var defaultAllMentionImportant: Boolean? = null,
    var userMessageImportant: Boolean? = null,
    var operatorTimeRanges: List<WeekTimeRange>? = null,
    var operatorScheduling: Boolean? = null,
    var statusEmoji: String? = null,
    var statusText: String? = null,
    var statusClearAt: Long? = null,
    @SerialName("doNotDisturb")
    var managerDoNotDisturb: Boolean? = null,
    @SerialName("doNotDisturbClearAt")
    var managerDoNotDisturbClearAt: Long? = null,
    val enableReactedMessageIndex: Boolean = true,
    val enableTeamMentionedMessageIndex: Boolean = true,
    var operator: Boolean = false,
    var operatorUpdatedAt: Long? = null,
    @Serializable(with = AssignableUserChatTypeListSerializerSafe::class)
    val assignableUserChatTypes: List<AssignableUserChatType> = emptyList(),
    val operatorStatusId: String? = null,
    val enableAutoAssignOnSync: Boolean = false,
    val defaultUserChatLogFolded: Boolean = false,
) : Person, ChannelEntity, NameDescI18nEntity {
    // Each kind of search match carries a priority: 0 for no query, then 1 to 7 rising from name
    // matches through username, description and email to mobile number, while NotMatched stands
    // apart at -1 so it is never equal to any real match.
    enum class QueryResult(val priority: Int) {
        NoQuery(0),
        NamePrefix(1), // name prefix
        NameContains(2), // name contains
        UsernamePrefix(3), // username prefix
        UsernameContains(4), // username contains
        DescriptionContains(5), // description contains
        EmailContains(6), // email contains
        MobileNumberContains(7), // mobile number contains
        NotMatched(-1)
    }

    // A missing or null doNotDisturb value reads as false, so callers always get a non-null flag.
    val doNotDisturb: Boolean
        get() = managerDoNotDisturb ?: false

    // The stored clear time is exposed only while do-not-disturb is on.
    val doNotDisturbClearAt: Long?
        get() {
            // Comparing with true treats both false and null as off, so a clear time left in the
            // record after do-not-disturb was turned off is hidden.
            return if (managerDoNotDisturb == true) {
                managerDoNotDisturbClearAt
            } else {
                // For example, with managerDoNotDisturb null and managerDoNotDisturbClearAt 500,
                // this branch returns null instead of 500.
                null
            }
        }

    // The plain equality check means that a null argument matches a manager whose accountId is
    // also null, so two nulls return true.
    fun isSameAccount(accountId: String?): Boolean {
        return accountId == this.accountId
    }

    // A status counts only when both emoji and text are present.
    fun isValidStatus(): Boolean {
        // Only null is checked, so empty strings still pass, and statusClearAt plays no part in
        // the result.
        return statusEmoji != null && statusText != null
    }

    // The Person identifier is the manager's own id, unchanged.
    override val personId: String
        get() = id

    // The type label is the same constant for every Manager instance.
    override val personType: String
        get() = "manager"
}
