/*
 * Fetches the mediums for this chat, passing chatId as the channel id.
 */
package app.userchat2

import com.dordavel.channel.desk.android.model.api.Medium

/**
 * 获取当前 chat 的 mediums
 */
internal suspend fun UserChatViewModel.MediumsLoader(): List<Medium> {
  return meetUseCase.getUserChatMediums(channelId = chatId)
}
