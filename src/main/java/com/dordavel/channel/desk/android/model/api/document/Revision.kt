/*
 * Holds one article revision as a kotlinx.serialization model; creatorManagerId, title and summary
 * accept null, while every other field must carry a value.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class Revision(
    val id: String,
    val spaceId: String,
    val articleId: String,
    val state: PublishedState,
    val language: String,
    val documentId: String,
    val name: String,
    val creatorManagerId: String?,
    val authorId: String,
    val title: String?,
    val summary: String?,
    val website: RevisionWebsite,
) {
    /**
     * Decoded from a nested object whose only field is url.
     */
    @Serializable
    data class RevisionWebsite(
        val url: String
    )
}
