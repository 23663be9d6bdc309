/*
 * Decodes a response holding a list of push diagnostic results.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

/**
 * An absent results field decodes to an empty list rather than failing.
 */
@Serializable
data class EvraDexResponse(
    val results: List<EvraDexResult> = emptyList(),
)
