/*
 * Serializable record pairing an index and field name with a string value.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Delta(
    val index: Int,
    val field: String,
    val value: String
)
