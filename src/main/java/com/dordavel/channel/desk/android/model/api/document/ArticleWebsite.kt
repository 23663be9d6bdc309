/*
 * Serializable wrapper that holds a single URL string for an article website.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class ArticleWebsite(
    val url: String,
)
