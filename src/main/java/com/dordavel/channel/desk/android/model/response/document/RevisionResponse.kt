/*
 * Bundles a revision with its article, author and document into one payload that
 * kotlinx.serialization decodes.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.Document
import com.dordavel.channel.desk.android.model.api.document.Revision
import kotlinx.serialization.Serializable

/**
 * None of the four properties has a default, so decoding fails if any key is missing.
 */
@Serializable
data class RevisionResponse(
    val revision: Revision,
    val article: Article,
    val author: Author,
    val document: Document
)
