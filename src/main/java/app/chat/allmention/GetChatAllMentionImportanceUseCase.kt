/*
 * Reads the all-mention importance level of a chat, or of one thread in it, as a Single. A null
 * rootMessageId takes the chat-level notification setting lookup and maps it with the shared
 * mapper. Otherwise the thread is fetched from the repository and its session value is mapped.
 */
package app.chat.allmention

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.ThreadResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ThreadRepository
import chatstream.ChatFilter

internal class GetChatAllMentionImportanceUseCase(
  private val threadRepository: ThreadRepository,
) {
  operator fun invoke(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String?,
  ): Single<ImportanceLevel> = if (rootMessageId == null) {
    ChatFilter.fetchChat(channelId, chatType, chatId).map(
      ChatAllMentionImportanceMapper::invoke
    )
  } else {
    rxSingle { threadRepository.getThread(channelId, chatType, chatId, rootMessageId) }.map(
      ChatAllMentionImportanceMapper.fromThreadResponse(),
    )
  }

  /**
   * A missing session passes null to ImportanceLevel.fromApiValue, the same rule the mapper
   * applies to chat responses.
   */
  private fun ChatAllMentionImportanceMapper.fromThreadResponse():
    (ThreadResponse) -> ImportanceLevel = { ImportanceLevel.fromApiValue(it.session?.allMentionImportant) }
}
