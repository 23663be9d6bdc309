/*
 * Holds one user chat as a serializable record that implements the shared Chat interface, so code
 * handling any kind of chat can read its id, type and update time. Almost every field is mutable
 * and has a default, so a partly filled chat can be decoded and then changed in place. The derived
 * properties are computed on each read from the state and medium enums and the nested source and
 * handling objects, so they always match the current field values.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.GoalState
import io.channel.desk.android.domain.enumerate.MarketingType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.MissedReason
import io.channel.desk.android.domain.enumerate.UserChatPriority
import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.serialization.Serializable

/**
 * Any field missing from the input takes its default value, and the two map fields use
 * AnyMapSerializer because their values can be of any type.
 */
@Serializable
data class UserChat(
    override var id: String = "",
    override var channelId: String = "",
    override var managerIds: MutableList<String>? = null,
    var title: String? = null,
    var userId: String = "",
    var state: UserChatState = UserChatState.Initial,
    var deskMessageId: String? = null,
    var deskUpdatedAt: Long? = null,
    var openedAt: Long? = null,
    var resolutionTime: Long? = null,
    override var description: String? = null,
    var assigneeId: String? = null,
    var firstOpenedAt: Long? = null,
    var waitingTime: Long? = null,
    var avgReplyTime: Long? = null,
    var operationWaitingTime: Long? = null,
    var operationAvgReplyTime: Long? = null,
    var operationResolutionTime: Long? = null,
    val source: UserChatSource? = null,
    var managed: Boolean? = null,
    var teamId: String? = null,
    var tags: MutableList<String>? = null,
    var goalCheckedAt: Long? = null,
    var goalState: GoalState? = null,
    var goalEventName: String? = null,
    var subtextType: String? = null,
    override var liveMeetId: String? = null,
    var missedReason: MissedReason? = null,
    var closedAt: Long? = null,
    var priority: UserChatPriority? = null,
    @Serializable(with = AnyMapSerializer::class)
    var profile: AnyMap? = null,
    var alfStateKey: String? = null,
    var frontAlfStateKey: String? = null,
    var mediumType: MediumType = MediumType.Native,
    var mediumId: String? = null,
    var mediumKey: String = "",
    val mediumTopicKey: String = "",
    val mediumTopicLabels: List<String>? = null,
    @Serializable(with = AnyMapSerializer::class)
    var mediumProfile: AnyMap? = null,
    var handling: UserChatHandling? = null,
    var version: Long? = null,
    val xerId: String? = null,
    val lastMessageEmailId: String? = null,
) : Chat {

    override val chatId: String
        get() = id

    override val chatType: ChatType
        get() = ChatType.UserChat

    // The generic update time is deskUpdatedAt, so it is null whenever that field is null.
    override val updatedAt: Long?
        get() = deskUpdatedAt

    // This is null if either source or its marketing is null.
    val marketingType: MarketingType?
        get() = source?.marketing?.type

    val marketingId: String?
        get() = source?.marketing?.id

    // This is null if either source or its workflow is null.
    val workflowId: String?
        get() = source?.workflow?.id

    val isOpened: Boolean
        get() = state == UserChatState.Opened

    val isClosed: Boolean
        get() = state == UserChatState.Closed

    // This checks only the medium, not the state: a Phone or Native chat gives true whether it is
    // opened or closed.
    val isClosedChatOpenable: Boolean
        get() = mediumType == MediumType.Phone || mediumType == MediumType.Native

    // Only Snoozed and Closed give true; Initial and Opened give false.
    val isSnoozedOrClosed: Boolean
        get() = state == UserChatState.Snoozed || state == UserChatState.Closed

    // If handling is null, the comparison gives false.
    val currentInIvr: Boolean
        get() = handling?.type == "ivr"

    // Any non-null liveMeetId counts, whatever its value.
    val hasLiveMeet: Boolean
        get() = liveMeetId != null
}
