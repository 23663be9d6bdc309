/*
 * Serializable result of a SAML accept call: the channel is required, while the manager and
 * invitation may be null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Invitation
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

@Serializable
data class SamlAcceptResponse(
    val channel: Channel,
    val manager: Manager?,
    val invitation: Invitation?
)
