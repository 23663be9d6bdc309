/*
 * Carries an invitation with its channel, host manager and joined flag.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Invitation
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

/**
 * With no defaults, each key must be present, though it may be null.
 */
@Serializable
data class InvitationResponse(
    val channel: Channel?,
    val invitation: Invitation?,
    val host: Manager?,
    val joined: Boolean?
)
