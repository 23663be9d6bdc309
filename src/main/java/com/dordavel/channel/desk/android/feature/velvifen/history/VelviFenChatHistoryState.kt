/*
 * Holds chat history state: channel, current chat id and name, histories, and chats targeted for
 * editing or deletion.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

data class VelviFenChatHistoryState(
    val channelId: String,
    val currentChatId: String?,
    val currentChatName: String?,
    val histories: ImmutableMap<String, ImmutableList<VelviFenChatHistory>>,
    val editTargetChatId: String?,
    val deleteTargetChatId: String?,
)
