/*
 * Saves a new all-mention importance level. It uses the chat session repository when rootMessageId
 * is null and the thread session repository otherwise, the same branch the read use case takes.
 */
package app.chat.allmention

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ChatSessionRepository
import repository.ThreadSessionRepository

internal class UpdateChatAllMentionImportanceUseCase(
  private val chatSessionRepository: ChatSessionRepository,
  private val threadSessionRepository: ThreadSessionRepository,
) {
  operator fun invoke(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String?,
    importance: ImportanceLevel,
  ): Completable =
    if (rootMessageId == null) {
      // rxCompletable runs the suspend update only on subscription, so nothing is written until
      // the Completable is subscribed. A thrown exception arrives as onError.
      rxCompletable {
        chatSessionRepository.updateImportanceLevel(channelId, chatType, chatId, importance)
      }
    } else {
      rxCompletable {
        threadSessionRepository.setImportanceLevel(
          channelId,
          chatType,
          chatId,
          rootMessageId,
          importance,
        )
      }
    }
}
