/*
 * Defines the request bodies for updating the current manager's settings, one variant per setting,
 * each holding a single property that becomes the only JSON key. Encoding through the sealed
 * interface adds a class discriminator, while encoding a concrete variant yields just its
 * property.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import kotlinx.serialization.Serializable

@Serializable
sealed interface UpdateMyManagerRequestBody {
    /**
     * The list is sent as an array of enum serial names, and an empty list is encoded as an empty
     * array.
     */
    @Serializable
    data class AssignableUserChatTypes(
        val assignableUserChatTypes: List<AssignableUserChatType>,
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class EnableAutoAssignOnSync(
        val enableAutoAssignOnSync: Boolean,
    ) : UpdateMyManagerRequestBody

    /**
     * The JSON key comes from the property, so it is phoneInboxMeetAlert rather than the class
     * name.
     */
    @Serializable
    data class LandlinePhoneInboxMeetAlert(
        val phoneInboxMeetAlert: Boolean
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class MobileInboxMeetAlert(
        val mobileInboxMeetAlert: Boolean
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class MobileTeamChatMeetAlert(
        val mobileTeamChatMeetAlert: Boolean
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class PcInboxMeetAlert(
        val pcInboxMeetAlert: Boolean
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class PcTeamChatMeetAlert(
        val pcTeamChatMeetAlert: Boolean
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class ReceiveMissedChatAlert(
        val receiveMissedChatAlert: Boolean
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class ReceiveMobilePushWhenOnline(
        val receiveMobilePushWhenOnline: Boolean
    ) : UpdateMyManagerRequestBody

    @Serializable
    data class ReceiveUnassignedAlert(
        val receiveUnassignedAlert: Boolean
    ) : UpdateMyManagerRequestBody
}
