/*
 * Decodes sender fields from JSON; each defaults to null, so missing keys are tolerated.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Sender(
    val value: String? = null,
    val type: String? = null,
    val source: String? = null,
    val receiverRegion: String? = null,
    val senderName: String? = null
)
