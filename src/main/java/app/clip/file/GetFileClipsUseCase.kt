/*
 * Fetches one page of file clips for a chat and turns them into ChatClipFileItem values paired
 * with the next-page cursor. The repository is asked for clips of type "file". The response's hits
 * are indexed by message id so that each file can find its source message and build a ChatLink to
 * it.
 */
package app.clip.file

import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.response.ClipResponse

import io.channel.desk.android.domain.enumerate.ChatType

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

import repository.ClipRepository


class GetFileClipsUseCase(
    private val clipRepository: ClipRepository
) {

    fun fetchFiles(
        channelId: String,
        chatType: ChatType,
        chatId: String?,
        next: String?
    ): Single<Pair<String?, List<ChatClipFileItem>>> = rxSingle {
        clipRepository.getClips(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            clipType = "file",
            since = next
        )
    }.map { res ->
        val fileRes = res as ClipResponse

        // Keys are source message ids. If two hits share an id, the later one wins, and null hits
        // give an empty map.
        val messageIdToMessageMap = fileRes.hits
            ?.associateBy { it.source?.id }
            ?.mapValues { it.value.source }
            ?: emptyMap()

        val clips: Pair<String?, List<ChatClipFileItem>> =
            fileRes.next to (fileRes.files?.map {
                val message = messageIdToMessageMap[it.messageId]
                ChatClipFileItem(
                    info = it,
                    chatLink = message.let { message ->
                        val channelId = message?.channelId
                        val chatId = message?.chatId
                        val chatType = message?.chatType
                        // A link is built only when the message and its channel id, chat id and
                        // chat type are all present. Otherwise the item keeps a null chatLink.
                        if (message != null && channelId != null && chatId != null && chatType != null) {
                            ChatLink.from(
                                channelId = channelId,
                                chatType = chatType,
                                chatId = chatId,
                                rootMessageId = message.rootMessageId,
                                messageId = message.id
                            )
                        } else {
                            null
                        }
                    }
                )
            } ?: emptyList())

        clips
    }
}
