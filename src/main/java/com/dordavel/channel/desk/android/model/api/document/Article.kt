/*
 * Holds one article as a kotlinx.serialization data class, with its ids, timestamps, slug, linked
 * topic and FAQ ids, and keyed snapshot and website maps.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class Article(
    val id: String,
    val spaceId: String,
    val createdAt: Long,
    val updatedAt: Long,
    val slug: String,
    val topicIds: List<String>,
    val faqIds: List<String>,
    val snapshots: Map<String, ArticleSnapshot>,
    val website: Map<String, ArticleWebsite>
) {
    companion object {
        /**
         * Blank instance with empty strings, zero timestamps and empty collections, usable as a
         * default value.
         */
        val Empty = Article(
            id = "",
            spaceId = "",
            createdAt = 0,
            updatedAt = 0,
            slug = "",
            topicIds = emptyList(),
            faqIds = emptyList(),
            snapshots = emptyMap(),
            website = emptyMap()
        )
    }
}
