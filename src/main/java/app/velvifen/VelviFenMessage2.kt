/*
 * Models the messages of an assistant chat as a closed hierarchy, so a `when` over them must cover
 * every case. A reply still arriving is either a typing placeholder or content with ordered
 * entries and references. Entries record tool searches, tool calls with input, result and error
 * flag, or text with its parsed markdown and link definitions. Sent messages pair text and
 * tool-use parts with attachments.
 */
package app.velvifen

import org.intellij.markdown.ast.ASTNode

import com.dordavel.channel.desk.android.model.api.VelviFenTool
import com.dordavel.channel.desk.android.model.api.VelviFenToolUse
import feature.velvifen.composable.VelviFenReferenceItem
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

sealed interface VelviFenMessage2 {
    sealed interface ReceivingMessage : VelviFenMessage2 {
        /**
         * Both receiving states carry it, so the owning chat is known without matching the
         * subtype.
         */
        val velviFenChatId: String

        data class Typing(override val velviFenChatId: String) : ReceivingMessage
        data class Content(
            override val velviFenChatId: String,
            val messageId: String,
            val entry: ImmutableList<Entry>,
            val references: ImmutableList<VelviFenReferenceItem>,
        ) : ReceivingMessage {
            sealed interface Entry {
                data class SearchByTool(val tool: VelviFenTool) : Entry
                /**
                 * A new tool entry starts collapsed because `expanded` defaults to false; changing
                 * it means copying the entry.
                 */
                data class Tool(
                    val toolName: String,
                    val toolAction: String,
                    val input: String,
                    val result: String,
                    val isError: Boolean,
                    val expanded: Boolean = false,
                ) : Entry

                /**
                 * Keeps the raw text beside the parsed node and its link definitions; `isError`
                 * marks text that reports a failure.
                 */
                data class Text(
                    val rawText: String,
                    val markdownNode: ASTNode,
                    val linkDefinitions: ImmutableMap<String, String>,
                    val isError: Boolean
                ) : Entry
            }
        }
    }

    data class My(
        val messageId: String,
        val content: ImmutableList<MessageContent>,
        val attachment: ImmutableList<RemoteAttachment>
    ) : VelviFenMessage2 {
        sealed interface MessageContent {
            data class Text(
                val text: String,
            ) : MessageContent

            data class ToolUse(
                val toolUse: VelviFenToolUse,
            ) : MessageContent
        }
    }
}
