/*
 * Serializable record of one article's page-view count in one language, keyed by article ID and
 * language code.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class ArticleStat(
    val articleId: String,            // Article ID
    val language: String,                // Language code
    val pageViewCount: Long              // View count
)
