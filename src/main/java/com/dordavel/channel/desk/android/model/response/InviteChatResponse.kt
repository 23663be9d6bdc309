/*
 * Holds a decoded list of managers, which is null when the key is absent.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

@Serializable
data class InviteChatResponse(
    val managers: List<Manager>? = null
)
