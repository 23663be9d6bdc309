/*
 * Serializable record of a named segment in a channel, holding a count, a creation time and an
 * AndExpression query.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class Segment (
    val id: String,
    val channelId: String,
    val name: String,
    val count: Int,
    val createdAt: Long,
    val query: AndExpression,
)
