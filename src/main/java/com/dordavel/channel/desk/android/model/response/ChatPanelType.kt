/*
 * Maps the panel kinds named in serialized data onto enum values, and isSnippet tests for the
 * snippet kind.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatPanelType {
    @SerialName("panel")
    Panel,
    @SerialName("snippet")
    Snippet,
    _Unknown;

    val isSnippet: Boolean get() = this == Snippet
}
