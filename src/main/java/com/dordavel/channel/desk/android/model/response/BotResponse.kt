/*
 * Wrapper that kotlinx.serialization reads from a response body holding one bot object.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Bot
import kotlinx.serialization.Serializable

@Serializable
data class BotResponse(
    val bot: Bot
)
