/*
 * Holds a decoded list of authors plus an optional next string, which is null when the input omits
 * it.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Author
import kotlinx.serialization.Serializable

@Serializable
data class AuthorsResponse(
    val authors: List<Author>,
    val next: String? = null
)
