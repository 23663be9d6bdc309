/*
 * Serializable data class holding two string ids and a backdoor flag.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FrontAlfRunMode(
    val id: String,
    val channelId: String,
    val backdoor: Boolean
)
