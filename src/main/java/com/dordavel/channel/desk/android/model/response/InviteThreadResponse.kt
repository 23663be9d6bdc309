/*
 * Holds the returned managers together with the ids of managers that failed.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

/**
 * Keys left out of the response decode as empty lists.
 */
@Serializable
data class InviteThreadResponse(
    val managers: List<Manager> = emptyList(),
    val failedManagerIds: List<String> = emptyList()
)
