/*
 * Carries a created LiveMeet plus LiveKit token and URL; user falls back to null when absent.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.LiveMeet
import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class MeetCreatedResponse(
    val liveMeet: LiveMeet,
    val livekitToken: String,
    val livekitUrl: String,
    val user: User? = null,
)
