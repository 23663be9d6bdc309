/*
 * Serializable task record holding its id, channel id, name and trigger.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class FrontAlfTask(
    val id: String,
    val channelId: String,
    val name: String,
    val trigger: String
)
