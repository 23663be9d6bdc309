/*
 * Holds one reference attached to a message for kotlinx.serialization, with its identifiers kept
 * in the nested Data.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.MessageAlfReferenceType
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the input, but title and url have no default and must
 * appear, even as null.
 */
@Serializable
data class MessageAlfReference(
    val type: MessageAlfReferenceType? = null,
    val title: String?,
    val data: Data? = null,
    val url: String?,
    val publishedUrl: String? = null,
    val index: Int? = null
) {
    @Serializable
    data class Data(
        val spaceId: String?,
        val faqId: String?,
        val articleId: String?,
        val revisionId: String?,
        val language: String?
    )
}
