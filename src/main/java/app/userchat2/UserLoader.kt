/*
 * Waits for the first UI event and returns the user from its chat bundle.
 */
package app.userchat2

import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.first

/**
 * 加载 User。
 */
suspend fun UserChatViewModel.UserLoader(): User? {
  // The result is null if that event or its chatBundle is null.
  return uiEventChannel.first()?.chatBundle?.user
}
