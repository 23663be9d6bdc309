/*
 * Describes a meeting ring push notification as a serializable model. It carries the ring's
 * channel, chat and person keys plus meeting details, timing, alert sound, display titles and
 * assignee data. When decoded polymorphically, the "pushType" field selects this class for the
 * value "ringStart".
 */
package io.channel.desk.android.domain.model.push

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.serialization.serializer.BooleanTextSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Properties with defaults may be missing from the payload. In that case meetMode falls back to
 * Audio, meetType to _Unknown, sound to Cute, and both flags to false. isPrivate is read through
 * BooleanTextSerializer rather than the standard Boolean serializer.
 */
@Serializable
@SerialName("ringStart")
@JsonClassDiscriminator("pushType")
data class MeetRing(
    override val channelId : String,
    override val chatType : ChatType,
    override val chatId : String,
    override val personType : String,
    override val personId : String,

    val meetMode : MeetMode = MeetMode.Audio,
    val meetId : String,
    val meetType : MeetType = MeetType._Unknown,
    val duration : Long,
    val expiresAt : Long,
    val sound : MeetAlertSound? = MeetAlertSound.Cute,

    val userType : User.Type? = null,
    val userId : String?,

    val title : String,
    val titleAvatarUrl : String?,

    val subtitle : String,
    val subtitleAvatarUrl : String?,

    val channelNumber : String?,

    val assignTo : String?,

    @Serializable(with = BooleanTextSerializer::class)
    val isPrivate : Boolean = false,

    val isConsumed : Boolean = false
) : Push , ChannelEntity , ChatEntity , PersonEntity {

    /**
     * Both conditions must hold. For example, a Call with assignTo set and no channelNumber gives
     * true, but a meet whose meetType defaulted to _Unknown gives false whatever its channel
     * number or assignee.
     */
    val showChannelNumberAndAssigneeInfo : Boolean
        get() = (channelNumber != null || assignTo != null) && meetType == MeetType.Call

}
