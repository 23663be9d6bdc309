/*
 * Serializable schema entry pairing a key and name with a data type and icon.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.enumerate.UserSchemaIcon
import io.channel.desk.android.domain.enumerate.DataType
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any field left out falls back to it.
 */
@Serializable
data class PrimitiveSchema(
    val key: String = "",
    val name: String = "",
    val type: DataType = DataType.Unknown,
    val icon: UserSchemaIcon = UserSchemaIcon.String
)
