/*
 * Request bodies for updating a manager's operator settings, where each variant wraps exactly one
 * setting as its only serialized property.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import kotlinx.serialization.Serializable

/**
 * Encoded through this interface type, kotlinx.serialization adds a class discriminator; encoding
 * a variant directly emits only its property.
 */
@Serializable
sealed interface UpdateManagerOperatorSettingsRequestBody {

    @Serializable
    data class ReceiveUnassignedAlert (
        val receiveUnassignedAlert: Boolean
    ): UpdateManagerOperatorSettingsRequestBody

    @Serializable
    data class AutoAssignCapacity (
        val autoAssignCapacity: Int
    ): UpdateManagerOperatorSettingsRequestBody

    @Serializable
    data class EnableAutoAssignOnSync (
        val enableAutoAssignOnSync: Boolean
    ): UpdateManagerOperatorSettingsRequestBody

    @Serializable
    data class AssignableUserChatTypes (
        val assignableUserChatTypes: List<AssignableUserChatType>
    ): UpdateManagerOperatorSettingsRequestBody
}
