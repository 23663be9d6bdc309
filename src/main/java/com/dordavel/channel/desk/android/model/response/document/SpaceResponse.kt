/*
 * Wraps one Space under the key space for decoding.
 */
package com.dordavel.channel.desk.android.model.response.document

import kotlinx.serialization.Serializable

/**
 * The space property has no default, so decoding fails when it is absent.
 */
@Serializable
data class SpaceResponse(
    val space: Space
)
