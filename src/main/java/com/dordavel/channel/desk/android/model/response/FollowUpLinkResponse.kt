/*
 * Holds a follow-up link and its expiry, each null when absent from the payload.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FollowUpLinkResponse(
    val followUpLink: String? = null,
    val expireAt: Long? = null,
)
