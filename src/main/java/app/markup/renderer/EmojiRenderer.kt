/*
 * Turns an EmojiData span into one IrEmoji node.
 */
package app.markup.renderer

import app.richtext2.EmojiData
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrNode

object EmojiRenderer : AnyRenderer {
    override fun matches(input: Any): Boolean =
        input is EmojiData

    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode> {
        // Only the emoji name is kept; the covered text and buildChildren are unused, so the node
        // carries no children.
        val emoji = input as EmojiData

        return listOf(
            IrEmoji(emoji.emojiName)
        )
    }
}
