/*
 * Joins each topic in the response to its article count by topic id, keeping topic order.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics

import com.dordavel.channel.desk.android.model.response.document.TopicsResponse

internal fun TopicsResponse.toTopicsWithArticleCount(): List<TopicWithArticleCount> {
    // A duplicate topicId keeps the last count, and topics missing from this map get 0.
    val articleCountByTopicId = articleCounts.associate { it.topicId to it.count }

    return topics.map { topic ->
        TopicWithArticleCount(
            topic = topic,
            articleCount = articleCountByTopicId[topic.id] ?: 0,
        )
    }
}
