/*
 * Immutable serializable record tying a macro to a channel and manager, with a rank and two
 * timestamps.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class MacroBookmarkItem(
    val id: String,
    val channelId: String,
    val managerId: String,
    val macroId: String,
    val rank: Int,
    val createdAt: Long,
    val updatedAt: Long,
)
