/*
 * Turns DSL calls into an ordered list of rich text items. Inline calls append to the current
 * buildable item and create a DocumentItem when none is open. Section, paragraph and code clear
 * the current item, so later inline text starts a new one. Styles and annotations are pushed on
 * that item's AnnotatedString.Builder and popped in finally blocks, which keeps the nesting
 * balanced.
 */
package app.richtext

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.extensions.orDefault
import app.richtext.RichTextItem.BuildableTextItem
import app.richtext.RichTextItem.CodeItem
import app.richtext.RichTextItem.DocumentItem
import app.richtext.RichTextItem.ParagraphItem
import app.theme2.ColorScheme
import app.util2.EmojiRegistry
import io.channel.desk.android.domain.model.Mention
import io.channel.desk.android.domain.serialization.core.channelJson

class RichTextScopeImpl(private val colors: ColorScheme) : RichTextScope {

    private val items = mutableListOf<RichTextItem>()
    private var current: BuildableTextItem? = null

    /**
     * For example, text("a"); code("x"); text("b") gives DocumentItem "a", CodeItem "x",
     * DocumentItem "b", because code clears current.
     */
    private val currentOrNewItem: BuildableTextItem
        get() {
            val current = this.current
            if (current != null) {
                return current
            }

            val document = DocumentItem()
            items += document
            this.current = document

            return document
        }

    fun buildItems(): List<RichTextItem> {
        // Reading text fills each item's lazy value, so anything appended after this call does not
        // show up in those items.
        return items.filterNot { item ->
            item is BuildableTextItem && item.text.isEmpty()
        }
    }

    override fun section(block: () -> Unit) {
        current = null
        block()
        // Cleared after the block as well, so inline calls after a section never append into an
        // item the block opened.
        current = null
    }

    override fun paragraph(block: () -> Unit) {
        section {
            val paragraph = ParagraphItem()
            items += paragraph
            current = paragraph
            block()
        }
    }

    override fun mention(mention: Mention) {
        currentOrNewItem.apply {
            // The mention's JSON serves as the inline content id and is also recorded in
            // inlineContentKeys beside its placeholder.
            val annotation = channelJson.encodeToString(Mention.serializer(), mention)
            textBuilder.apply {
                appendInlineContent(id = annotation)
            }
            inlineContentKeys += annotation
        }
    }

    override fun text(text: String) {
        currentOrNewItem.textBuilder.append(text)
    }

    override fun link(url: String, block: () -> Unit) {
        currentOrNewItem.textBuilder.apply {
            // The url annotation covers exactly the text that block appends, and pop in finally
            // closes it even if block throws.
            val index = pushStringAnnotation("UrlAnnotation", url)
            try {
                pushStyle(SpanStyle(color = colors.linkColor), block)
            } finally {
                pop(index)
            }
        }
    }

    override fun bold(block: () -> Unit) {
        currentOrNewItem.textBuilder.pushStyle(
            SpanStyle(fontWeight = FontWeight.Bold),
            block
        )
    }

    override fun italic(block: () -> Unit) {
        currentOrNewItem.textBuilder.pushStyle(
            SpanStyle(fontStyle = FontStyle.Italic),
            block
        )
    }

    override fun emoji(emoji: String) {
        currentOrNewItem.textBuilder.append(
            EmojiRegistry.findEmoji(emoji)?.text.orDefault(":${emoji}:")
        )
    }

    override fun email(email: String) {
        currentOrNewItem.textBuilder.apply {
            val index = pushStringAnnotation("EmailLinkAnnotation", email)
            try {
                pushStyle(SpanStyle(color = colors.linkColor)) {
                    append(email)
                }
            } finally {
                pop(index)
            }
        }
    }

    override fun code(code: String) {
        section {
            items += CodeItem(code)
        }
    }
}

// Applies [style] while [block] runs and pops it again afterwards, even if [block] throws.
private inline fun AnnotatedString.Builder.pushStyle(
    style: SpanStyle,
    block: () -> Unit
) {
    val index = pushStyle(style)
    try {
        block()
    } finally {
        pop(index)
    }
}
