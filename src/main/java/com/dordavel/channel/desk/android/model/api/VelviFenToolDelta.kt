/*
 * Wraps a VelviFenTool list, which is read through VelviFenToolListSerializer instead of the default
 * list serializer.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class VelviFenToolDelta(
    @Serializable(VelviFenToolListSerializer::class)
    val tools: List<VelviFenTool>,
)
