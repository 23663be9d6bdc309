/*
 * Holds one decoded Category; the field has no default, so decoding fails if input lacks it.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Category
import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    val category: Category
)
