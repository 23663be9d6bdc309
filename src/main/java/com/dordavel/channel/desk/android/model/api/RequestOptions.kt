/*
 * Holds an optional generation mode and optional search options; both default to null, so decoding
 * succeeds when either field is absent.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import kotlinx.serialization.Serializable

@Serializable
data class RequestOptions(
    val generationMode: GenerationMode? = null,
    val searchOptions: SearchOptions? = null,
)
