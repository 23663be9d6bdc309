/*
 * Reads the current bill status for this chat and reports whether it is paid.
 */
package app.userchat2

import kotlinx.coroutines.flow.first

/**
 * 从 chatSessionStore 中获取 bill status。
 */
internal suspend fun UserChatViewModel.PaidStatusChecker(): Boolean {
  val chatId = chatId
  val billStatus = chatSessionStore.billStatusFlow(chatId).first()
  // A null status, or an isPaid that is not true, gives false.
  return billStatus?.isPaid == true
}
