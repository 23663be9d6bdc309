/*
 * One history entry: id, optional name, and a current-chat flag.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

data class VelviFenChatHistory(
    val id: String,
    val name: String?,
    val isCurrentChat: Boolean,
)
