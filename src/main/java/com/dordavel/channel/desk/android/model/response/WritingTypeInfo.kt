/*
 * Serializable pairing of a WritingTypeState with the reasons it is unavailable.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.enumerate.WritingTypeState
import kotlinx.serialization.Serializable

/**
 * unavailableReasons defaults to an empty list, so decoding succeeds without that field.
 */
@Serializable
data class WritingTypeInfo(
    val state: WritingTypeState,
    val unavailableReasons: List<Reason> = listOf()
)
