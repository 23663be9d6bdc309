/*
 * Serializable wrapper for a string list; values defaults to null when the field is absent.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
class ValueResponse(
    val values: List<String>? = null,
)
