/*
 * Serializable record holding a rule's id, channel id and title.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class FrontAlfRule(
    val id: String,
    val channelId: String,
    val title: String
)
