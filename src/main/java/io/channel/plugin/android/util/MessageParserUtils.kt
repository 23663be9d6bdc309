/*
 * Renders message blocks with MessageParser: each block gets its styled text and emoji-only flag,
 * and the result joins the blocks line by line (a block holding blocks, such as a bullet list,
 * gives one "• " line per inner block; a code block keeps its text as it is). null when there are
 * no blocks.
 */
package io.channel.plugin.android.util

import android.text.SpannableStringBuilder
import com.dordavel.channel.plugin.android.model.etc.BlockParseResult
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.message.MessageParseOptions
import com.dordavel.channel.plugin.android.util.message.MessageParser

object MessageParserUtils {

    @JvmStatic
    fun parseBlocks(
        blocks: List<Block>?,
        chatId: String?,
        marketing: Marketing?,
        options: MessageParseOptions,
    ): BlockParseResult? {
        if (blocks.isNullOrEmpty()) return null

        val builder = SpannableStringBuilder()
        var onlyEmoji = true
        blocks.forEachIndexed { index, block ->
            if (index > 0) builder.append("\n")
            val result = parseBlock(block, chatId, marketing, options)
            block.formattedSpanMessage = result.spannable
            block.setHasOnlyEmoji(result.isOnlyEmoji)
            onlyEmoji = onlyEmoji && result.isOnlyEmoji
            builder.append(result.spannable)
        }
        return BlockParseResult(builder, onlyEmoji)
    }

    /**
     * A single text with no variables replaced.
     */
    @JvmStatic
    fun parseText(text: String?): CharSequence =
        MessageParser(MessageParseOptions.MessageParseOptionsBuilder.create().build()).parse(text ?: "").spannable

    private fun parseBlock(
        block: Block,
        chatId: String?,
        marketing: Marketing?,
        options: MessageParseOptions,
    ): BlockParseResult {
        val children = block.blocks
        return when {
            !children.isNullOrEmpty() -> {
                val builder = SpannableStringBuilder()
                children.forEachIndexed { index, child ->
                    if (index > 0) builder.append("\n")
                    builder.append("• ")
                    builder.append(parseBlock(child, chatId, marketing, options).spannable)
                }
                BlockParseResult(builder, false)
            }
            block.type == "code" -> BlockParseResult(SpannableStringBuilder(block.value ?: ""), false)
            // A parser keeps its output between calls, so each block gets its own.
            else -> MessageParser(options, chatId, marketing).parse(block.value ?: "")
        }
    }
}
