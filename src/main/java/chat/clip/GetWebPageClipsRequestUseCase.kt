/*
 * Fetches web page clips from the repository and links each page to the chat message it came from.
 * invoke wraps the repository call in rxSingle and maps the result through mapToWebPageClips, which
 * returns the response's next value together with the built items.
 */
package chat.clip

import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.response.ClipResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ClipRepository

internal class GetWebPageClipsRequestUseCase(private val clipRepository: ClipRepository) {
    /**
     * Hits are keyed by source id; if two hits share an id, the last one wins. A page whose
     * messageId matches no hit, or a response with no hits, gets a null link.
     */
    private val mapToWebPageClips = { response: ClipResponse ->
        val hits = response.hits

        val sourceEntries = hits?.map { it.source?.id to it.source }

        val sourceMap = sourceEntries?.toMap() ?: emptyMap()

        val next = response.next

        val webInfoList = response.webPages?.let { list ->
            list.map { info ->
                val message = sourceMap[info.messageId]

                val channelId = message?.channelId
                val chatId = message?.chatId
                val chatType = message?.chatType
                // A link needs the channel id, the chat type and the chat id; if any one is
                // missing, the link is null.
                val link = if (channelId != null && chatId != null && chatType != null) {
                    ChatLink.from(
                        channelId,
                        chatType,
                        chatId,
                        message.rootMessageId,
                        message.id
                    )
                } else null
                ChatClipWebPageItem(
                    info = info,
                    chatLink = link
                )
            }
        }

        next to (webInfoList ?: emptyList())
    }


    operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String?,
        sessionId: String?
    ): Single<Pair<String?, List<ChatClipWebPageItem>>> {
        // The clip type asked for is always the webPage string.
        return rxSingle { clipRepository.getClips(channelId, chatType, chatId, "webPage", sessionId) }
            .map(mapToWebPageClips)
    }
}
