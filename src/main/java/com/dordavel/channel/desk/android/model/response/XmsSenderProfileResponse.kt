/*
 * Serializable wrapper carrying exactly one required SenderProfile; decoding fails if it is
 * absent.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class XmsSenderProfileResponse(
    val senderProfile: SenderProfile,
)
