/*
 * Serializable request body carrying a list of Block values for preview.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.model.Block
import kotlinx.serialization.Serializable

@Serializable
data class XmsPreviewRequestBody(
    val blocks: List<Block>,
)
