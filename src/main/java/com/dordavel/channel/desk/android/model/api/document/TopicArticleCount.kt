/*
 * Serializable pair of a topic id and an Int count.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class TopicArticleCount(
  val topicId: String,
  val count: Int,
)
