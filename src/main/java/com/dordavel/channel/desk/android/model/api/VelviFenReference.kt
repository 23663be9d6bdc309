/*
 * Serializable reference pairing a nullable type with a required Data payload, read and written
 * through kotlinx.serialization.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.model.enumerate.TeamMessageAlfReferenceType
import kotlinx.serialization.Serializable

@Serializable
data class VelviFenReference(
    val type: TeamMessageAlfReferenceType?,
    val data : Data,
) {
    /**
     * Only title is required; the url and every identifier may be null.
     */
    @Serializable
    data class Data(
        val title: String,
        val url: String?,
        val spaceId: String?,
        val faqId: String?,
        val articleId: String?,
        val revisionId: String?,
        val language: String?
    )
}
