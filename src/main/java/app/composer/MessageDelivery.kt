/*
 * Models a composed message ready to deliver, each variant carrying a preview item and a sendable
 * flag; Macro2 pairs a macro with its text range and caller-set sendability, DeliverToCustomer a
 * chat message.
 */
package app.composer

import androidx.compose.ui.text.TextRange
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.PreviewMessageItem

sealed interface MessageDelivery {
  val previewMessageItem: PreviewMessageItem
  val isSendable: Boolean

  data class Macro(
    val macro: MacroItem,
    override val previewMessageItem: PreviewMessageItem,
    val range: TextRange,
    override val isSendable: Boolean
  ) : MessageDelivery {
    /**
     * Prints the name as "Macro" and the flag as "sendable".
     */
    override fun toString(): String {
      return "Macro(" +
        "macro=$macro, " +
        "previewMessageItem=$previewMessageItem, " +
        "range=$range, " +
        "sendable=$isSendable" +
        ")"
    }
  }

  data class DeliverToCustomer(
    val chatMessageItem: ChatMessageItem2,
    override val previewMessageItem: PreviewMessageItem,
    private val range: TextRange
  ) : MessageDelivery {
    /**
     * Fixed at true, unlike Macro2.
     */
    override val isSendable: Boolean = true
  }
}
