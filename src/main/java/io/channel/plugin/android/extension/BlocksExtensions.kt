/*
 * Flattens message blocks into one plain string. Text and code blocks add their formatted message,
 * and bullet blocks add one "• " line per child. Every block after the first is preceded by a
 * newline, including blocks of other types, which add nothing else.
 */
@file:JvmName("BlocksExtensions")

package io.channel.plugin.android.extension

import android.text.SpannableStringBuilder
import com.dordavel.channel.plugin.android.model.rest.Block

internal fun List<Block>.toSinglePlainText(): String {
    val spannableStringBuilder = SpannableStringBuilder()
    forEach { block ->
        if (spannableStringBuilder.isNotEmpty()) {
            spannableStringBuilder.append('\n')
        }
        when (block.type) {
            "text", "code" -> {
                // A text or code block with no formatted message still adds "\n", so it shows as
                // an empty line.
                spannableStringBuilder.append(
                    block.formattedSpanMessage ?: "\n"
                )
            }
            "bullets" -> {
                block.blocks?.forEachIndexed { index, it ->
                    it.formattedSpanMessage?.let {
                        val bullet = "\u2022 "
                        spannableStringBuilder.append(bullet)
                        spannableStringBuilder.append(it)
                        // No newline follows the last bullet; the next block's separator adds it.
                        // Children without a message are skipped but still counted by index.
                        if (index != (block.blocks?.size ?: 0) - 1){
                            spannableStringBuilder.append('\n')
                        }
                    }
                }
            }
        }
    }
    // Converting to a String discards any spans from the formatted messages.
    return spannableStringBuilder.toString()
}
