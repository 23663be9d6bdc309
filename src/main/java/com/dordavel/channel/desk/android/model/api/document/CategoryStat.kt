/*
 * Serializable record pairing a category id and language with that category's view count.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class CategoryStat(
    val categoryId: String,
    val language: String,
    val categoryViewCount: Long
)
