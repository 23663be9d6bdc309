/*
 * Serializable snapshot of an article's current and published revisions, publish time, title,
 * summary and state list; isPublished is computed once at construction from whether a published
 * revision ID exists.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class ArticleSnapshot(
    val currentRevisionId: String,
    val publishedRevisionId: String?,
    val publishedAt: Long?,
    val title: String?,
    val summary: String?,
    val state: List<PublishedState>,
) {
    // Not part of copy/equals/hashCode/toString, but still serialized as an optional field
    val isPublished: Boolean = publishedRevisionId != null
}
