/*
 * Pairs a topic with the number of its articles for display.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics

import com.dordavel.channel.desk.android.model.api.document.Topic

data class TopicWithArticleCount(
    val topic: Topic,
    val articleCount: Int,
)
