/*
 * Flips the bookmark state for a channel and user.
 */
package app.userchat2

import kotlinx.coroutines.CancellationException

/**
 * 收藏/取消收藏。
 */
suspend fun UserChatViewModel.BookmarkToggler(
  bookmarked: Boolean,
  channelId: String,
  userId: String,
) {
  try {
    // The new value is the inverse of the bookmarked argument.
    chatSettingsStore.updateBookmark(channelId, userId, !bookmarked)
  } catch (e: CancellationException) {
    // Cancellation is rethrown so it still reaches the coroutine. Other errors go to handleError.
    throw e
  } catch (e: Throwable) {
    handleError(e)
  }
}
