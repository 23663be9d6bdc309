/*
 * Serializable panel entry; a missing type decodes as ChatPanelType._Unknown.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PanelItem(
    val type: ChatPanelType = ChatPanelType._Unknown,
    val key: String,
    val id: String,
)
