/*
 * Checks whether any item in the list has the given message id.
 */
package app.userchat2

import log.content.ChatMessageItem as ChatMessageItem2

/**
 * 判断列表中是否包含了 messageId。
 */
internal suspend fun EditModeMessageMatcher(
  messageId: String,
  items: List<ChatMessageItem2>,
): Boolean {
  // An empty list gives false.
  return items.any { it.messageId == messageId }
}
