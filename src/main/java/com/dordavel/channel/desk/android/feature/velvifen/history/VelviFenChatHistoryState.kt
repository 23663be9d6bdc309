/*
 * Holds chat history state: channel, current chat id and name, histories, and chats targeted for
 * editing or deletion.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import e01.c_2
import e01.d_2

data class VelviFenChatHistoryState(
    val channelId: String,
    val currentChatId: String?,
    val currentChatName: String?,
    val histories: d_2<String, c_2<VelviFenChatHistory>>,
    val editTargetChatId: String?,
    val deleteTargetChatId: String?,
)
