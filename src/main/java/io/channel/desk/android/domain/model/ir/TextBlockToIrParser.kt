/*
 * Walks an ANTLR parse tree of the TextBlock grammar and builds IR nodes. Content runs become
 * inline text and emoji nodes. Tags become formatting, link or mention nodes, with their children
 * converted recursively. The root's children are collected into an IrBlock, which then passes
 * through every transformer before it is returned. All helpers are private and reached only
 * through toIr.
 */
package io.channel.desk.android.domain.model.ir

import io.channel.desk.android.domain.model.antlr.TextBlockParser
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrEmail
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrInline
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.node.filterInline
import io.channel.desk.android.domain.model.ir.visitor.transformer.transformers
import org.antlr.v4.runtime.tree.ParseTree

object TextBlockToIrParser {
    /**
     * Null children means empty content. Any child other than emoji, escape, plain or variable
     * throws, and the text branch in blockToIr catches that and keeps the raw text.
     */
    private fun consumeContent(ctx: TextBlockParser.ContentContext): List<IrInline>{
        return when {
            ctx.children == null -> listOf()
            else -> ctx.children.map {
                when(it) {
                    is TextBlockParser.EmojiContext -> consumeEmoji(it)
                    is TextBlockParser.EscapeContext -> consumeEscape(it)
                    is TextBlockParser.PlainContext -> consumePlain(it)
                    is TextBlockParser.VariableContext -> IrText(it.text)
                    else -> throw IllegalStateException("invalid context")
                }
            }
        }
    }

    /**
     * Removes every colon, so ":smile:" becomes the emoji name "smile".
     */
    private fun consumeEmoji(ctx: TextBlockParser.EmojiContext) =
        IrEmoji(ctx.EMOJI().text.replace(":", ""))

    private fun consumeEscape(ctx: TextBlockParser.EscapeContext) =
        IrText(transformEscapeToText(ctx.text))
    private fun consumePlain(ctx: TextBlockParser.PlainContext) = IrText(ctx.text)

    /**
     * Uses the first TAG_NAME as the tag name. The content text and node list are lazy, so each is
     * built only for the tag kinds that read it. NONE suffices because they are local to this one
     * call.
     */
    private fun consumeTag(ctx: TextBlockParser.TagContext): IrNode {
        val tagName = ctx.TAG_NAME(0).text
        val contentText by lazy(LazyThreadSafetyMode.NONE) {
            filterTagOrContent(ctx).joinToString(""){ it.text }
        }
        val contentNode by lazy(LazyThreadSafetyMode.NONE) {
            filterTagOrContent(ctx)
                .map { consumeTagOrContent(it) }
                .flatten()
                .let { filterInline(it).toList() }
        }
        // If an attribute name repeats, toMap keeps its last value.
        val attribute = ctx.attribute()
            .map { getAttribute(it) }
            .toMap()

        // Unknown tags and unknown link types keep their converted children as a plain IrBlock. A
        // url link without a value attribute uses its content text as the address.
        return when(tagName) {
            "i" -> IrItalic(contentNode)
            "b" -> IrBold(contentNode)
            "link" -> when(attribute["type"]) {
                "email" -> IrEmail(contentNode, contentText)
                "url" -> IrUrl(contentNode, attribute["value"] ?: contentText)
                "team" -> IrTeamMention(contentText, attribute["value"])
                "manager" -> IrManagerMention(contentText, attribute["value"])
                else -> IrBlock(contentNode)
            }
            else -> IrBlock(contentNode)
        }
    }

    /**
     * Returns a list so that a single tag and multi-node content can be flattened together.
     */
    private fun consumeTagOrContent(ctx: ParseTree) = when (ctx){
        is TextBlockParser.ContentContext -> consumeContent(ctx)
        is TextBlockParser.TagContext -> listOf(consumeTag(ctx))
        else -> throw IllegalStateException("consumeTagOrContent() may only recognize TagContext or ContentContext")
    }

    /**
     * Keeps only nested content and tag children, in their original order; tag-name tokens,
     * attributes and other children are skipped.
     */
    private fun filterTagOrContent(ctx: TextBlockParser.TagContext) =
        ctx.children
            .filter { it is TextBlockParser.ContentContext || it is TextBlockParser.TagContext }

    /**
     * Joins the value's parts with escapes decoded, while variables and other parts keep their raw
     * text. A value with no children gives an empty string.
     */
    private fun getAttrValue(ctx: TextBlockParser.AttrValueContext) = StringBuilder().apply {
        ctx.children
            ?.map {
                when (it) {
                    is TextBlockParser.EscapeContext -> transformEscapeToText(it.text)
                    is TextBlockParser.VariableContext -> it.text
                    else -> it.text
                }
            }?.forEach{ append(it) }
    }.toString()


    private fun getAttribute(ctx: TextBlockParser.AttributeContext): Pair<String, String> =
        ctx.TAG_NAME().text to getAttrValue(ctx.attrValue())

    /**
     * Decodes only these five entities and leaves any other escape as written. For example, "&gt;"
     * becomes ">" but "&nbsp;" is unchanged.
     */
    private fun transformEscapeToText(rawText: String) = when(rawText) {
        "&dollar;" -> "$"
        "&gt;" -> ">"
        "&lt;" -> "<"
        "&amp;" -> "&"
        "&quot;" -> "\""
        else -> rawText
    }

    fun toIr(ctx: TextBlockParser.BlockContext): IrNode {
        // Children other than content and tags are skipped, and the rest are flattened into one
        // IrBlock before any transformer runs.
        val node: IrNode = ctx.children.orEmpty().map {
            when (it) {
                is TextBlockParser.ContentContext -> consumeContent(it)
                is TextBlockParser.TagContext -> listOf(consumeTag(it))
                // Ignore any other child
                else -> listOf()
            }
        }.flatten().let { IrBlock(it) }
        // Applies each transformer in list order to the previous result, so later transformers see
        // earlier output.
        return transformers.fold(node) { acc, it -> acc.transform(it) }
    }
}
