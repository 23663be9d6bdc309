/*
 * Serializable holder for one tag count; count has no default, so decoding requires it.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class ChatTagsCount(
    val count: Int
)
