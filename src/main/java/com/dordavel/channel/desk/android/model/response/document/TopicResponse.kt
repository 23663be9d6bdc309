/*
 * Decodes a topic with its article count; neither field has a default, so a missing one fails
 * decoding.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Topic
import com.dordavel.channel.desk.android.model.api.document.TopicArticleCount
import kotlinx.serialization.Serializable

@Serializable
data class TopicResponse(
    val topic: Topic,
    val articleCount: TopicArticleCount
)
