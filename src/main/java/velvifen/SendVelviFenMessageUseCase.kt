/*
 * Turns one user message into a flow of chat UI events. It sends the text, search options and
 * remote attachments to the repository's event stream and maps each streamed VelviFenEvent to
 * TeamAlfSendEvent emissions. State local to each collection (chat id, message id, references, error flag
 * and a mutable list of answer entries) is updated event by event. Every Content emission carries
 * an immutable snapshot of that list. Streaming text is merged into the last text entry, tool
 * selections show a temporary search entry, and finish or error events produce a final reparsed
 * answer.
 */
package velvifen

import app.velvifen.VelviFenMessage2.ReceivingMessage as Answer
import app.velvifen.VelviFenMessage2.ReceivingMessage.Content.Entry
import com.dordavel.channel.desk.android.model.api.SearchOptions
import com.dordavel.channel.desk.android.model.api.VelviFenContentEntry
import com.dordavel.channel.desk.android.model.api.VelviFenCreatePayload
import com.dordavel.channel.desk.android.model.api.VelviFenEvent
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchMode
import app.model.TeamAlfSendEvent
import feature.velvifen.composable.VelviFenReferenceItem
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.RemoteAttachment
import java.time.Instant
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser
import parse.tree.extractPairs
import parse.tree.parseTree
import repository.VelviFenRepository

class SendVelviFenMessageUseCase(
    private val velviFenRepository: VelviFenRepository
) {
    /**
     * The flow is cold, so nothing is sent until it is collected, and each collection starts a new
     * request with fresh local state.
     */
    operator fun invoke(
        channelId: String,
        velviFenChatId: String?,
        requestId: String,
        message: String,
        files: ImmutableList<Attachment>,
        documentSearch: VelviFenSearchMode,
        webSearch: VelviFenSearchMode,
        generationMode: GenerationMode
    ): Flow<TeamAlfSendEvent> = flow {
        // One GFM parser serves every parse made during this collection.
        val parser = MarkdownParser(GFMFlavourDescriptor())
        // Empty when no chat id is given; a Create event carrying a Chat payload later replaces
        // it, so events emitted before that use the old value.
        var chatId = velviFenChatId.orEmpty()
        // Stays empty until the first text delta, so a tool selection or references event arriving
        // earlier emits Content with an empty message id.
        var messageId = ""
        // Replaced as a whole by each References event and attached to every later Content
        // emission.
        var references: ImmutableList<VelviFenReferenceItem> = persistentListOf()
        var isError = false

        // Ordered answer entries that deltas and tool selections mutate in place; it is only ever
        // emitted as an immutable copy.
        val contents = mutableListOf<Entry>()
        // The same epoch-millisecond value fills both time fields of the single text entry that is
        // sent.
        val timestamp = Instant.now().toEpochMilli()
        val contentEntries = listOf<VelviFenContentEntry>(
            VelviFenContentEntry.TextContent(timestamp, timestamp, message)
        )
        // Only RemoteAttachment instances are sent; any other kind of Attachment in files is
        // dropped.
        val remoteAttachments = files.filterIsInstance<RemoteAttachment>()
        val searchOptions = SearchOptions(documentSearch = documentSearch, webSearch = webSearch)

        emitAll(
            velviFenRepository.streamVelviFenEvents(
                channelId = channelId,
                velviFenChatId = velviFenChatId,
                requestId = requestId,
                content = contentEntries,
                mcpTools = emptyList(),
                generationMode = generationMode,
                searchOptions = searchOptions,
                attachments = remoteAttachments
            ).transformWhile { event ->
                // Returning false stops collecting the event stream.
                when (event) {
                    is VelviFenEvent.Create -> {
                        when (event.entity) {
                            is VelviFenCreatePayload.Chat -> {
                                chatId = event.entity.id
                            }
                            is VelviFenCreatePayload.Message -> {
                                // A Message creation shows a typing placeholder under the chat id
                                // known at that moment.
                                emit(TeamAlfSendEvent.ReceivingMessage(Answer.Typing(chatId)))
                            }
                        }
                        true
                    }
                    is VelviFenEvent.Delta.TextDelta -> {
                        // Text deltas grow the last text entry. For example, [Text("Hel")] plus
                        // delta "lo" becomes [Text("Hello")], reparsed. A trailing search entry is
                        // replaced by the new text. An empty list or a trailing Tool gets a new
                        // text entry appended.
                        val lastIndex = contents.lastIndex
                        messageId = event.entity.messageId
                        val lastContent = contents.getOrNull(lastIndex)
                        val newRawText = event.entity.textDelta
                        when (lastContent) {
                            is Entry.SearchByTool -> {
                                // Text arriving after a tool selection removes the search
                                // indicator, so it does not stay on screen next to the answer.
                                contents.removeAt(lastIndex)
                                // New text entries start with an empty linkDefinitions map; they are
                                // computed only when parseContents runs.
                                contents.add(
                                    Entry.Text(
                                        rawText = newRawText,
                                        markdownNode = newRawText.parseTree(parser),
                                        linkDefinitions = persistentMapOf(),
                                        isError = isError
                                    )
                                )
                            }
                            is Entry.Text -> {
                                // The whole accumulated text is reparsed on each delta, so parsing
                                // work grows with the answer length. copy keeps the entry's
                                // existing linkDefinitions.
                                val mergedText = lastContent.rawText + newRawText
                                contents[lastIndex] = lastContent.copy(
                                    rawText = mergedText,
                                    markdownNode = mergedText.parseTree(parser),
                                    isError = isError
                                )
                            }
                            else -> {
                                contents.add(
                                    Entry.Text(
                                        rawText = newRawText,
                                        markdownNode = newRawText.parseTree(parser),
                                        linkDefinitions = persistentMapOf(),
                                        isError = isError
                                    )
                                )
                            }
                        }
                        // toImmutableList snapshots contents, so later mutations do not change
                        // what was already emitted.
                        emit(TeamAlfSendEvent.ReceivingMessage(Answer.Content(
                            velviFenChatId = chatId,
                            messageId = messageId,
                            entry = contents.toImmutableList(),
                            references = references
                        )))
                        true
                    }
                    is VelviFenEvent.Delta.ChatDelta -> {
                        emit(TeamAlfSendEvent.ReceivedChat(event.entity))
                        true
                    }
                    is VelviFenEvent.ToolSelection.Native -> {
                        val lastIndex = contents.lastIndex
                        // At most one search entry stays at the end. For example, [Text,
                        // SearchByTool(a)] followed by Native b becomes [Text, SearchByTool(b)].
                        if (lastIndex >= 0 && contents[lastIndex] is Entry.SearchByTool) {
                            contents.removeAt(lastIndex)
                        }
                        contents.add(Entry.SearchByTool(tool = event.entity.toolName))
                        emit(TeamAlfSendEvent.ReceivingMessage(Answer.Content(
                            velviFenChatId = chatId,
                            messageId = messageId,
                            entry = contents.toImmutableList(),
                            references = references
                        )))
                        true
                    }
                    is VelviFenEvent.ToolSelection.Mcp -> true
                    is VelviFenEvent.Finish -> {
                        // Finish "message" emits the fully reparsed answer and keeps collecting.
                        // Finish "connection" is the normal end of the stream. Other finish types
                        // are ignored.
                        when (event.type) {
                            "message" -> {
                                emit(
                                    TeamAlfSendEvent.ReceivingMessage(
                                        Answer.Content(
                                            velviFenChatId = chatId,
                                            messageId = messageId,
                                            entry = contents.parseContents(parser),
                                            references = references
                                        )
                                    )
                                )
                                true
                            }
                            "connection" -> false
                            else -> true
                        }
                    }
                    is VelviFenEvent.Use -> true
                    is VelviFenEvent.Error -> {
                        // Usage-limit errors always throw VelviFenSendError and end the flow with
                        // an exception. Any other error shows the partial answer with its last
                        // text marked as an error, then stops collecting.
                        isError = true
                        when (event.type) {
                            "velviFenUsageLimitExceeded",
                            "webSearchUsageLimitExceeded",
                            -> throw VelviFenSendError(event.type, event.entity.message ?: "")
                            else -> {
                                // parseContents drops search entries, so the index found below
                                // points into the reparsed list, not into contents.
                                val contentsList = contents.parseContents(parser).toMutableList()
                                val lastTextIndex = contentsList.indexOfLast { it is Entry.Text }
                                // With no text streamed yet there is nothing to mark, so the error
                                // is thrown as a VelviFenSendError instead.
                                if (lastTextIndex == -1) throw VelviFenSendError(event.type, event.entity.message ?: "")
                                val lastText = contentsList[lastTextIndex] as Entry.Text
                                contentsList[lastTextIndex] = lastText.copy(isError = isError)
                                emit(
                                    TeamAlfSendEvent.ReceivingMessage(
                                        Answer.Content(
                                            velviFenChatId = chatId,
                                            messageId = messageId,
                                            entry = contentsList.toImmutableList(),
                                            references = references
                                        )
                                    )
                                )
                                false
                            }
                        }
                    }
                    is VelviFenEvent.References -> {
                        // References without a type are dropped. Every kept item gets FAQ article
                        // data built from the same fields, with the url set both on the item and
                        // inside that data.
                        references = event.entity.references.mapNotNull { reference ->
                            val data = reference.data
                            val title = data.title
                            val type = reference.type ?: return@mapNotNull null
                            VelviFenReferenceItem(
                                title = title,
                                type = type,
                                publishedUrl = data.url,
                                data = VelviFenReferenceItem.FaqArticleData(
                                    spaceId = data.spaceId,
                                    faqId = data.faqId,
                                    articleId = data.articleId,
                                    revisionId = data.revisionId,
                                    language = data.language,
                                    url = data.url
                                )
                            )
                        }.toImmutableList()

                        // Emits right away, so references show on the current partial answer
                        // without waiting for more text.
                        emit(
                            TeamAlfSendEvent.ReceivingMessage(
                                Answer.Content(
                                    velviFenChatId = chatId,
                                    messageId = messageId,
                                    entry = contents.toImmutableList(),
                                    references = references
                                )
                            )
                        )
                        true
                    }
                }
            }
        )
    }

    /**
     * Builds the final entry list. Each text entry gets a fresh tree and a linkDefinitions map extracted
     * from its raw text, keeping its error flag. Tool entries pass through unchanged. Search
     * indicators are removed, so a finished answer never shows one.
     */
    private fun List<Entry>.parseContents(parser: MarkdownParser): ImmutableList<Entry> {
        return this.flatMap { entry ->
            when (entry) {
                is Entry.Text -> {
                    val markdownNode = parser.buildMarkdownTreeFromString(entry.rawText)
                    listOf(
                        Entry.Text(
                            rawText = entry.rawText,
                            markdownNode = markdownNode,
                            linkDefinitions = markdownNode
                                .extractPairs(entry.rawText)
                                .toImmutableMap(),
                            isError = entry.isError
                        )
                    )
                }
                is Entry.Tool -> listOf(entry)
                is Entry.SearchByTool -> emptyList()
            }
        }.toImmutableList()
    }
}
