/*
 * Turns plain text plus a list of (range, node) annotations into an IrBlock tree. All ranges are
 * inclusive offsets into the full text. buildBlock slices the text at code-block and bullet-entry
 * ranges, groups adjacent bullets into IrBullets, and sends each remaining text segment and bullet
 * body to buildInlines. buildInlines splits a segment around mention and emoji ranges. It then has
 * applyStyles wrap bold, italic and url ranges one at a time through applyStyle, which finds
 * positions by summing measureLength over the inlines. Emoji lengths are recorded during the split
 * because measureLength cannot derive them from the node.
 */
package app.ir.render2

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrInline
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.visitor.transformer.MergeTextTransformer

/** Converts raw text + tracked ranges into [IrBlock] */
internal object RichTextConverter {

    /** Measures how many characters this [IrInline] occupies in the actual text */
    private fun measureLength(node: IrInline, emojiLengths: Map<IrEmoji, Int>): Int {
        // Mentions count as "@" plus the name, so a manager mention named "ann" measures 4. Emojis
        // use the span recorded in emojiLengths, or 0 if absent. Containers, IrUrl included, sum
        // their children, and every other node type measures 0.
        return when (node) {
            is IrText -> node.text.length
            is IrManagerMention -> "@${node.name}".length
            is IrTeamMention -> "@${node.name}".length
            is IrEmoji -> emojiLengths[node] ?: 0
            is IrBold -> node.nodes.sumOf { measureLength(it, emojiLengths) }
            is IrItalic -> node.nodes.sumOf { measureLength(it, emojiLengths) }
            is IrUrl -> node.nodes.sumOf { measureLength(it, emojiLengths) }
            else -> 0
        }
    }

    /** Builds a list of [IrInline] from raw text + overlapping [entries]. [globalOffset] = block-level start offset */
    private fun buildInlines(
        text: String,
        entries: List<Pair<IntRange, IrNode>>,
        globalOffset: Int,
    ): List<IrInline> {
        // emojiLengths is filled while splitting and then passed down so later style passes can
        // locate positions after each emoji.
        val result = mutableListOf<IrInline>()
        val emojiLengths = mutableMapOf<IrEmoji, Int>()

        // non-style entries first: mentions, emojis
        val inlineEntries = entries.filter { (_, node) ->
            node is IrMention || node is IrEmoji
        }.filter { (range, _) ->
            range.first >= globalOffset && range.last < globalOffset + text.length
        }.sortedWith(InlineEntryComparator())

        // cursor is local to the segment, while entry ranges are global, so each range is shifted
        // by globalOffset.
        var cursor = 0
        for ((range, node) in inlineEntries) {
            // localEnd is exclusive. For example, range 12..14 at offset 10 gives local 2 to 5.
            val localStart = range.first - globalOffset
            val localEnd = range.last + 1 - globalOffset

            // flush plain text before this entry
            if (localStart > cursor) {
                // If one entry starts before the previous one ended, localStart is not past cursor
                // and nothing is flushed.
                result.add(IrText(text.substring(cursor, localStart)))
            }

            // The mention's characters in the text are not read. The node is rebuilt with an empty
            // value turned into null, and its length later comes from "@" plus the name.
            when (node) {
                is IrManagerMention -> result.add(
                    IrManagerMention(node.name, node.value?.takeIf { it.isNotEmpty() })
                )
                is IrTeamMention -> result.add(
                    IrTeamMention(node.name, node.value?.takeIf { it.isNotEmpty() })
                )
                is IrEmoji -> {
                    // A fresh IrEmoji is built, and the span of its range is stored against it for
                    // measureLength.
                    val preserved = IrEmoji(node.emoji)
                    result.add(preserved)
                    emojiLengths[preserved] = localEnd - localStart
                }
                else -> { /* skip unknown inlines */ }
            }

            // The entry's characters are represented by the node alone, so the cursor skips past
            // them.
            cursor = localEnd
        }

        // flush remaining text
        if (cursor < text.length) {
            // Text after the last inline entry becomes one trailing IrText.
            result.add(IrText(text.substring(cursor)))
        }

        // ensure there is at least one inline
        if (result.isEmpty()) result.add(IrText(""))

        // second pass: apply bold/italic/url ranges
        return applyStyles(result, entries, globalOffset, text.length, emojiLengths)
    }

    /** Applies a style wrapper to a [styleRange] within an [inlines] list, splitting inlines as needed. */
    private fun applyStyle(
        inlines: List<IrInline>,
        styleRange: IntRange,
        globalOffset: Int,
        emojiLengths: Map<IrEmoji, Int>,
        wrapper: (List<IrInline>) -> IrInline,
    ): List<IrInline> {
        // offset is the global start of the current inline, which lets it be compared with the
        // global style range.
        var offset = globalOffset
        val result = mutableListOf<IrInline>()
        // Consecutive covered inlines collect here and are wrapped together once the run ends, so
        // one style range yields one wrapper per unbroken run.
        val pendingGroup = mutableListOf<IrInline>()

        for (inline in inlines) {
            val inlineLen = measureLength(inline, emojiLengths)
            // inlineEnd is exclusive, hence the comparisons against styleRange.last + 1.
            val inlineEnd = offset + inlineLen

            // Each inline is either fully covered, fully outside, or partly overlapped by the
            // range.
            when {
                // entirely within style range
                offset >= styleRange.first && inlineEnd <= styleRange.last + 1 -> {
                    pendingGroup.add(inline)
                }

                // entirely outside: not overlapping style range
                inlineEnd <= styleRange.first || offset > styleRange.last -> {
                    // Closing the pending run before emitting an outside inline keeps the wrapped
                    // nodes in their original position.
                    if (pendingGroup.isNotEmpty()) {
                        result.add(wrapper(pendingGroup.toList()))
                        pendingGroup.clear()
                    }
                    result.add(inline)
                }

                // partial overlap
                else -> {
                    // A partly covered bold or italic container is not wrapped whole. It is
                    // rebuilt with the style applied inside its children, starting at this
                    // inline's offset. Zero-length containers fall through to the atom branch.
                    if ((inline is IrBold || inline is IrItalic) && inlineLen > 0) {
                        // nested style containers
                        if (pendingGroup.isNotEmpty()) {
                            result.add(wrapper(pendingGroup.toList()))
                            pendingGroup.clear()
                        }

                        val innerNodes = when (inline) {
                            is IrBold -> inline.nodes
                            is IrItalic -> inline.nodes
                            else -> emptyList()
                        }
                        val isBold = inline is IrBold

                        // The recursion uses the same wrapper, so the split happens inside the
                        // container. For example, italic over 0..9 with bold over 5..14 yields an
                        // italic holding plain text followed by a bold run.
                        val processedInner = applyStyle(
                            innerNodes.toList(),
                            styleRange,
                            offset,
                            emojiLengths,
                            wrapper,
                        )

                        // The container type is restored around the processed children.
                        result.add(
                            when {
                                isBold -> IrBold(processedInner)
                                inline is IrItalic -> IrItalic(processedInner)
                                else -> inline
                            }
                        )
                    } else if (inline is IrText) {
                        // text edges
                        val rawStart = inline.text
                        // Both bounds are global with an exclusive end. For "hello world" at
                        // offset 0 and range 6..10, they are 6 and 11.
                        val overlapStart = maxOf(styleRange.first, offset)
                        val overlapEnd = minOf(styleRange.last + 1, inlineEnd)

                        // An uncovered prefix ends any open run and is emitted as plain text, such
                        // as "hello " in that example.
                        if (overlapStart > offset) {
                            if (pendingGroup.isNotEmpty()) {
                                result.add(wrapper(pendingGroup.toList()))
                                pendingGroup.clear()
                            }
                            // The substring indices are made local by subtracting offset.
                            result.add(IrText(rawStart.substring(0, overlapStart - offset)))
                        }

                        // The covered slice joins the pending run, which stays open if the range
                        // continues into later inlines.
                        pendingGroup.add(IrText(rawStart.substring(overlapStart - offset, overlapEnd - offset)))

                        // When the range ends inside this text, the run is wrapped right away and
                        // the remainder is emitted unwrapped.
                        if (overlapEnd < inlineEnd) {
                            result.add(wrapper(pendingGroup.toList()))
                            pendingGroup.clear()
                            result.add(IrText(rawStart.substring(overlapEnd - offset)))
                        }
                    } else {
                        // partially covered atoms are kept outside the wrapper
                        if (pendingGroup.isNotEmpty()) {
                            // Partly covered atoms, such as mentions, emojis or zero-length
                            // containers, stay outside the wrapper.
                            result.add(wrapper(pendingGroup.toList()))
                            pendingGroup.clear()
                        }
                        result.add(inline)
                    }
                }
            }

            // offset advances by the measured length in every branch, so the next inline's
            // position stays in step.
            offset = inlineEnd
        }

        // A run still open at the end of the list is wrapped here.
        if (pendingGroup.isNotEmpty()) {
            result.add(wrapper(pendingGroup.toList()))
        }

        return result
    }

    /** Applies bold, italic, url ranges to the inlines */
    private fun applyStyles(
        inlines: List<IrInline>,
        entries: List<Pair<IntRange, IrNode>>,
        globalOffset: Int,
        textLength: Int,
        emojiLengths: Map<IrEmoji, Int>,
    ): List<IrInline> {
        // globalEnd is exclusive.
        val globalEnd = globalOffset + textLength

        // Unlike mentions and emojis, a style entry is kept if it overlaps the segment at all.
        // applyStyle trims it to the overlapping part.
        val styleEntries = entries.filter { (_, node) ->
            node is IrBold || node is IrItalic || node is IrUrl
        }.filter { (range, _) ->
            range.last >= globalOffset && range.first < globalEnd
        }

        if (styleEntries.isEmpty()) return inlines

        // Styles are applied in input order, each pass working on the previous output. Bold 0..4
        // and then italic 0..4 over "hello" give an italic wrapping a bold wrapping "hello".
        var current = inlines

        for ((range, node) in styleEntries) {
            // The lambda captures this iteration's node, so every run is wrapped with a copy of
            // that style and its url.
            current = applyStyle(current, range, globalOffset, emojiLengths) { wrapList ->
                wrapNode(node, wrapList)
            }
        }

        return current
    }

    /**
     * A new container of the tracked node's kind is built around the given children, and a url
     * keeps the tracked node's url. applyStyles passes only bold, italic or url nodes here.
     */
    private fun wrapNode(node: IrNode, children: List<IrInline>): IrInline {
        return when (node) {
            is IrBold -> IrBold(children)
            is IrItalic -> IrItalic(children)
            is IrUrl -> IrUrl(children, node.url)
            else -> children.first()
        }
    }

    /** Builds a [IrBlock] from raw [text] and tracked [entries] */
    fun buildBlock(text: String, entries: List<Pair<IntRange, IrNode>>): IrBlock {
        // Empty text yields a block holding a single empty IrText.
        if (text.isEmpty()) return IrBlock(listOf(IrText("")))

        // block-level entries (code blocks, bullet groups), sorted by start position
        val blockEntries = entries.filter { (_, node) ->
            node is IrCodeBlock || node is IrBulletEntry
        }.sortedWith(BlockEntryComparator())

        // cursor is an absolute index into text, so it also serves as the globalOffset for each
        // segment given to buildInlines.
        val rawNodes = mutableListOf<IrNode>()
        var cursor = 0

        // i advances manually because the bullet branch consumes several entries per iteration.
        var i = 0
        while (i < blockEntries.size) {
            val (range, node) = blockEntries[i]
            // Range bounds are clamped to the text, and the end is converted to exclusive.
            val blockStart = range.first.coerceIn(0, text.length)
            val blockEnd = (range.last + 1).coerceAtMost(text.length)

            // text before this block entry
            if (blockStart > cursor) {
                // Text between blocks is processed as inline content at its absolute offset.
                val gap = text.substring(cursor, blockStart)
                if (gap.isNotEmpty()) {
                    rawNodes.addAll(buildInlines(gap, entries, cursor))
                }
            }

            when (node) {
                is IrCodeBlock -> {
                    // Code text is the raw slice, and no inline entries are applied inside it.
                    val codeText = text.substring(blockStart, blockEnd)
                    rawNodes.add(IrCodeBlock(codeText))
                    cursor = blockEnd
                    i++
                }
                is IrBulletEntry -> {
                    // gather consecutive BulletEntry ranges into single IrBullets
                    val bullets = mutableListOf<IrBulletEntry>()
                    // Bullet entries are consumed until a non-bullet entry or a gap appears. A
                    // bullet joins the group if it starts at cursor, or one past a newline at
                    // cursor, and that newline is not emitted.
                    while (i < blockEntries.size && blockEntries[i].second is IrBulletEntry) {
                        val (r, _) = blockEntries[i]
                        // For example, with cursor 10 and text[10] a newline, a bullet at 11 joins
                        // the group, while a bullet at 12 breaks it.
                        val s = r.first.coerceIn(0, text.length)
                        val e = (r.last + 1).coerceAtMost(text.length)

                        // break if there's a gap between bullets (not on adjacent lines)
                        if (bullets.isNotEmpty() && s != cursor &&
                            !(s == cursor + 1 && cursor < text.length && text[cursor] == '\n')
                        ) {
                            // Breaking leaves i on this entry, so the outer loop emits the gap
                            // text and starts a new IrBullets group with it.
                            break
                        }

                        // Only a leading "- " is removed, and the rest is treated as the bullet's
                        // inline text.
                        val bt = text.substring(s, e)
                        // strip "- " prefix to get inline content
                        val inlineText = bt.removePrefix("- ")
                        // inlineStart moves by the removed prefix length so global offsets still
                        // line up. A bullet at 20..29 reading "- item one" gives "item one"
                        // starting at 22.
                        val inlineStart = s + (bt.length - inlineText.length)
                        // Each bullet body gets its own inline pass, so styles crossing bullet
                        // boundaries are trimmed per bullet.
                        val inlines = buildInlines(inlineText, entries, inlineStart)
                        bullets.add(IrBulletEntry(inlines))
                        cursor = e
                        i++
                    }
                    // Each group is added even if the loop broke after its first bullet.
                    rawNodes.add(IrBullets(bullets))
                    // continue skips the rest of the outer step, because the inner loop has
                    // already advanced i and cursor.
                    continue
                }
                else -> {
                    i++
                    cursor = blockEnd
                }
            }
        }

        // remaining plain text after all block entries
        if (cursor < text.length) {
            // Text after the last block entry is processed as inline content at its absolute
            // offset.
            val tail = text.substring(cursor)
            if (tail.isNotEmpty()) {
                rawNodes.addAll(buildInlines(tail, entries, cursor))
            }
        }

        // MergeTextTransformer visits the finished block, its return value is not used, and this
        // same block instance is returned.
        val block = IrBlock(rawNodes)
        MergeTextTransformer.visitBlock(block)
        return block
    }
}
