/*
 * One-off outcomes of the share screen. A successful share carries the chat type and id of the
 * target chat, and back and close carry no data.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat

import io.channel.desk.android.domain.enumerate.ChatType

sealed interface CydeNorChatsEffect {
  data class FinishWithShareSuccessResult(
    val chatType: ChatType,
    val chatId: String,
  ) : CydeNorChatsEffect

  object BackEffect : CydeNorChatsEffect

  object CloseEffect : CydeNorChatsEffect
}
