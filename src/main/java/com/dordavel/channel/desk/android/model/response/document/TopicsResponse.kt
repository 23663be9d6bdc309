/*
 * Holds one decoded page of topics with their article counts; absent keys decode to empty lists
 * and a null next.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Topic
import com.dordavel.channel.desk.android.model.api.document.TopicArticleCount
import kotlinx.serialization.Serializable

@Serializable
data class TopicsResponse(
    val topics: List<Topic> = listOf(),
    val articleCounts: List<TopicArticleCount> = listOf(),
    val next: String? = null,
)
