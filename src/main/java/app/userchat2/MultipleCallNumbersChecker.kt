/*
 * Reports whether the chat has more than one call number.
 */
package app.userchat2

/**
 * 是否有多个 call number
 */
internal suspend fun UserChatViewModel.MultipleCallNumbersChecker(): Boolean {
  val callNumbers = fileHandler.getCallNumbers2(
    chatId = chatId,
    timer = chatTimer,
  )
  // An empty list or a single entry gives false.
  return callNumbers.size > 1
}
