/*
 * Holds one reference entry whose fields may all be null, with its identifiers grouped in Data.
 */
package app.chat.messages

import io.channel.desk.android.domain.enumerate.MessageAlfReferenceType

data class MessageAlfReferenceContentItem(
    val title: String?,
    val type: MessageAlfReferenceType?,
    val publishedUrl: String?,
    val index: Int?,
    val url: String?,
    val data: Data?,
) {
    /**
     * This is false when type is null, Pdf or Excel, and true for every other type.
     */
    val isLinkable: Boolean
        get() = type != null && type != MessageAlfReferenceType.Pdf && type != MessageAlfReferenceType.Excel

    data class Data(
        val spaceId: String?,
        val faqId: String?,
        val articleId: String?,
        val revisionId: String?,
        val language: String?,
    )
}
