/*
 * Keeps a list of formatting spans (bold, italic, URL, bullet, mention, code block, emoji) aligned
 * with the text of a Compose text field as the user types, and converts between IR blocks and
 * plain text with spans. As an input transformation it receives each edit and replays the buffer's
 * changes through updateEntries to shift, grow, split or drop spans. It then runs the bullet and
 * arrow shortcuts and finally moves the cursor out of atomic spans. Every rewrite the class makes
 * itself goes through replaceText, which edits the buffer and re-runs updateEntries in replace
 * mode so the spans stay in step. The entries list is the shared state that all these steps read
 * and write.
 */
package app.ir.render2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldState
import app.channelprofile.ZenmeZoState
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrUrl

/**
 * Attach it as a text field's input transformation. Spans whose FormatKind is in
 * disabledEntityTypes are never tracked, whether they come from the constructor, addEntry or
 * render.
 */
@OptIn(ExperimentalFoundationApi::class)
class EntityTextEditor(
    val linkedTextFieldState: TextFieldState = TextFieldState(),
    urlRangeCache: ZenmeZoState? = null,
    val disabledEntityTypes: Set<FormatKind> = emptySet(),
    initialEntries: List<Pair<IntRange, IrNode>> = emptyList(),
) : InputTransformation {

    /**
     * Each entry's range is an inclusive span of character offsets in the current text. An empty
     * range marks a zero-length format waiting at range.first, which grows when text is typed
     * there. The list is public and unsorted: addEntry appends, and only updateEntries with new
     * entries re-sorts it.
     */
    val entries: MutableList<TrackedEntry> = mutableListOf<TrackedEntry>().apply {
        addAll(
            initialEntries.filterNot { isDisabled(it.second) }
                .map { (range, node) -> TrackedEntry(range, node, behaviorFor(node)) },
        )
    }

    private fun hookAfterEdit(buffer: TextFieldBuffer) {
    }

    override fun TextFieldBuffer.transformInput() {
        // No text changed and only the selection moved, so the only work is keeping the cursor off
        // mentions and code blocks.
        if (changes.changeCount == 0) {
            snapCursor(this)
            return
        }

        // Changes are replayed from last to first. Each change uses offsets of the original text,
        // and handling a later change only moves spans after it, so the offsets of earlier changes
        // still match when their turn comes. User edits use replaceMode = false, which lets spans
        // grow over typed text instead of splitting.
        for (i in changes.changeCount - 1 downTo 0) {
            val originalRange = changes.getOriginalRange(i)
            val newRange = changes.getRange(i)
            val deletedCount = originalRange.length
            val insertedCount = newRange.length
            val editStart = originalRange.start
            updateEntries(this, editStart, deletedCount, insertedCount, replaceMode = false)
        }

        // Order matters here. A line starting with "- " must be registered as a bullet before
        // applyBulletList looks one up, and the cursor is snapped last because the shortcuts may
        // move it.
        startBulletEntry(this)
        applyBulletList(this)
        replaceArrows(this)

        hookAfterEdit(this)

        snapCursor(this)
    }

    private fun replaceArrows(buffer: TextFieldBuffer) {
        val text = buffer.asCharSequence()
        val cursor = buffer.selection.start
        // Looks only at the two characters before the cursor, so typing "<->" first turns "<-"
        // into "←", then "←>" into "↔". Each replacement shrinks two characters to one and leaves
        // the cursor after it.
        if (cursor < 2) return
        // Only an edit that put text right before the cursor can form a new pair.
        if ((0 until buffer.changes.changeCount).none { buffer.changes.getRange(it).let { r -> r.length > 0 && r.end == cursor } }) return
        val c0 = text[cursor - 2]
        val c1 = text[cursor - 1]
        when {
            cursor >= 2 && c0 == '←' && c1 == '>' -> replaceText(buffer, cursor - 2, cursor, "↔")
            c0 == '-' && c1 == '>' -> replaceText(buffer, cursor - 2, cursor, "→")
            c0 == '<' && c1 == '-' -> replaceText(buffer, cursor - 2, cursor, "←")
        }
    }

    // Handles a newline typed after a bullet line: ends an empty bullet or continues the list.
    private fun applyBulletList(buffer: TextFieldBuffer) {
        if (FormatKind.BULLET in disabledEntityTypes) return
        for (i in 0 until buffer.changes.changeCount) {
            val newRange = buffer.changes.getRange(i)
            val originalRange = buffer.changes.getOriginalRange(i)
            val deletedCount = originalRange.length
            val insertedCount = newRange.length
            // Only changes that added characters can carry a typed newline, so pure deletions are
            // skipped.
            if (insertedCount <= deletedCount) continue

            val insertedEnd = newRange.end.coerceAtMost(buffer.length)
            val containsNewline = newRange.start < insertedEnd &&
                buffer.asCharSequence().subSequence(newRange.start, insertedEnd).contains('\n')
            if (!containsNewline) continue

            val text = buffer.asCharSequence().toString()
            val cursor = buffer.selection.start

            // enterPos is the newline just before the cursor, and lineContent is the line it
            // ended. For "- a\n- \n" with the cursor at 7, enterPos is 6, lineStart is 4 and
            // lineContent is "- ".
            val enterPos = text.lastIndexOf('\n', (cursor - 1).coerceAtLeast(0))
            if (enterPos < 0) return

            val lineStart = text.lastIndexOf('\n', enterPos - 1) + 1
            val lineContent = text.substring(lineStart, enterPos)

            // Pressing Enter on an empty bullet ends the list. The bullet span is dropped and "- "
            // is deleted together with its newline, so the example above becomes "- a\n" with the
            // cursor at 4.
            if (lineContent.trim() == "-") {
                findBulletEntry(lineStart)?.let { (node, _) -> removeEntry(node) }
                replaceText(buffer, lineStart, enterPos + 1, "")
                return
            }

            // Continuing the list needs the finished line to be a bullet and the cursor to sit
            // right after the newline.
            if (!lineContent.startsWith("- ") || cursor != enterPos + 1) return

            // The expandable bullet span grew over the typed newline, so it is trimmed back to end
            // before the newline and re-added with the same node.
            findBulletEntry(lineStart)?.let { (node, range) ->
                if (range.last >= enterPos) {
                    removeEntry(node)
                    addEntry(node, lineStart until enterPos)
                }
            }

            // Bold or italic spans that run over the newline are cut off before it. Their kinds
            // are remembered so the new bullet line continues the same formatting.
            val inlineNodes = ArrayList<IrNode>()
            for (j in entries.indices) {
                val e = entries[j]
                if ((e.node is IrBold || e.node is IrItalic) &&
                    e.behavior == RangeBehavior.EXPANDABLE
                ) if (e.range.first <= enterPos && e.range.last >= enterPos) {
                    val newR = e.range.first until enterPos
                    if (newR.first <= newR.last) entries[j] = e.copy(range = newR)
                    else entries[j] = e.copy(range = IntRange.EMPTY)
                    inlineNodes.add(e.node)
                }
            }
            // Empty IntRanges compare equal, so this drops every zero-length entry in the list,
            // not only the ones just emptied.
            entries.removeAll { it.range == IntRange.EMPTY }

            // The new "- " goes in through replaceText, so spans are shifted in replace mode and
            // the cursor lands at cursor + 2.
            replaceText(buffer, cursor, cursor, "- ")
            val newBulletStart = cursor
            val newBulletEnd = cursor + 2
            addEntry(IrBulletEntry(mutableListOf()), newBulletStart until newBulletEnd)
            // Each remembered format gets a zero-length empty copy at the end of the new "- ".
            // updateEntries grows such an empty range when the user types at that point.
            for (node in inlineNodes) {
                val empty = node.emptyCopy() ?: continue
                addEntry(
                    empty,
                    newBulletEnd until newBulletEnd,
                )
            }

            return
        }
    }

    private fun findBulletEntry(lineStart: Int): Pair<IrBulletEntry, IntRange>? {
        for (entry in entries) {
            val n = entry.node
            // Returns the first bullet span starting exactly at lineStart, together with its
            // current range.
            if (n is IrBulletEntry && entry.range.first == lineStart) return n to entry.range
        }
        return null
    }

    private fun startBulletEntry(buffer: TextFieldBuffer) {
        if (FormatKind.BULLET in disabledEntityTypes) return
        val text = buffer.asCharSequence()
        val cursor = buffer.selection.start
        if (cursor < 2) return

        val prevCursor = cursor - 1
        // lineStart is the start of the line holding the character before the cursor. The length
        // check keeps the two character reads in bounds.
        val lastEnter = text.lastIndexOf('\n', prevCursor.coerceAtLeast(0))
        val lineStart = if (lastEnter != -1) lastEnter + 1 else 0

        // A line beginning with "- " that has no bullet span yet gets one reaching to the end of
        // the line, with the newline excluded.
        if (lineStart + 2 <= text.length &&
            text[lineStart] == '-' && text[lineStart + 1] == ' ' &&
            findBulletEntry(lineStart) == null
        ) {
            val nextEnter = text.indexOf('\n', lineStart)
            val lineEnd = if (nextEnter == -1) text.length else nextEnter
            addEntry(IrBulletEntry(mutableListOf()), lineStart until lineEnd)
        }
    }

    // Shifts, resizes or drops tracked entries after [deletedCount] chars at [editStart] were replaced by [insertedCount] chars.
    fun updateEntries(
        buffer: TextFieldBuffer?,
        editStart: Int,
        deletedCount: Int,
        insertedCount: Int,
        replaceMode: Boolean = true,
        newEntries: List<Pair<IntRange, IrNode>> = emptyList(),
    ) {
        // Ranges are inclusive, so an entry 5..7 shifted by an insertion of 3 characters at 2
        // becomes 8..10. The loop runs backwards so that removeAt keeps unvisited indices valid,
        // and split-off parts appended during the loop are not revisited.
        val delta = insertedCount - deletedCount
        val editEnd = editStart + deletedCount
        for (i in entries.indices.reversed()) {
            val (range, node, behavior) = entries[i]
            val isAtomic = behavior == RangeBehavior.ATOMIC
            val newRange: IntRange?

            if (editStart == range.last + 1 && deletedCount == 0) {
                if (((range.first <= range.last || (node !is IrBold && node !is IrItalic)) && replaceMode) ||
                    behavior != RangeBehavior.EXPANDABLE
                ) continue
                newRange = IntRange(range.first, range.last + insertedCount)
            } else if (editStart > range.last) {
                continue
            } else if (editEnd <= range.first) {
                // A replacement that ends exactly at the span's start and adds text keeps an
                // expandable span's start during user edits and extends its end by delta. In every
                // other case the whole span shifts.
                newRange = if (editEnd == range.first && deletedCount > 0 && delta > 0 &&
                    behavior == RangeBehavior.EXPANDABLE && !replaceMode
                ) IntRange(range.first, range.last + delta) else IntRange(range.first + delta, range.last + delta)
            } else if (editStart <= range.first && editEnd > range.last) {
                // Here the edit swallows the span. The span survives only when exactly its own
                // text was replaced by new text and it isn't atomic; it then covers the new text.
                newRange = if (editStart == range.first && editEnd == range.last + 1 &&
                    insertedCount > 0 && !isAtomic
                ) IntRange(range.first, range.first + insertedCount - 1) else null
            } else if (editStart >= range.first && editEnd <= range.last + 1) {
                // Here the edit lies within the span. Atomic spans are dropped, while user edits
                // and bullets resize the span by delta.
                if (isAtomic) {
                    newRange = null
                } else if (!replaceMode || node is IrBulletEntry) {
                    val adjustedEnd = range.last + delta
                    // An exclusive span keeps its range instead of growing. One that shrinks at
                    // its tail turns expandable.
                    if (behavior == RangeBehavior.EXCLUSIVE && adjustedEnd > range.last) {
                        newRange = IntRange(range.first, range.last)
                    } else if (behavior == RangeBehavior.EXCLUSIVE && delta < 0 && editEnd == range.last + 1) {
                        entries[i] = entries[i].copy(range = IntRange(range.first, adjustedEnd), behavior = RangeBehavior.EXPANDABLE)
                        continue
                    } else {
                        newRange = IntRange(range.first, adjustedEnd)
                    }
                } else {
                    // The edit splits the entry: keep the left part and track the right part as a fresh node.
                    val left = editStart - 1
                    // Example: bold 0..9 with 4..5 replaced by one character gives delta -1, left
                    // 3 and right part 5..8. Bold keeps 0..3, a new empty bold tracks 5..8, and
                    // the inserted character at 4 is unformatted.
                    val rightStart = editStart + insertedCount
                    val rightEnd = range.last + delta

                    if (range.first <= left) {
                        val emptyNode = node.emptyCopy()
                        if (emptyNode != null && rightStart <= rightEnd) {
                            entries.add(
                                TrackedEntry(
                                    IntRange(rightStart, rightEnd),
                                    emptyNode,
                                    behavior,
                                ),
                            )
                        }
                        newRange = IntRange(range.first, left)
                    } else if (rightStart <= rightEnd) {
                        newRange = IntRange(rightStart, rightEnd)
                    } else {
                        newRange = null
                    }
                }
            } else if (editStart <= range.first) {
                // Here the edit begins before the span and ends inside it, so the front is cut.
                // Span 5..9 with 3..6 replaced by one character becomes 4..6.
                newRange = if (isAtomic) null else IntRange(editStart + insertedCount, range.last + delta)
            } else {
                // Here the edit begins inside the span and runs past its end, so only the part
                // before editStart stays.
                newRange = if (isAtomic) null else IntRange(range.first, editStart - 1)
            }

            if (newRange == null) {
                entries.removeAt(i)
                // A partially edited atomic entry is removed from the text as a whole.
                if (isAtomic && buffer != null && deletedCount > 0) {
                    // Example: a backspace at 9 inside mention 5..9 leaves 4 of its 5 characters,
                    // so positions 5 to 8 are then deleted and the whole mention disappears. If
                    // the edit began before the span, the leftover text starts at max(first,
                    // editEnd) + delta in the edited buffer.
                    val originalLength = range.last - range.first + 1
                    val overlapStart = maxOf(editStart, range.first)
                    val overlapEnd = minOf(editEnd, range.first + originalLength)
                    val overlapLength = maxOf(0, overlapEnd - overlapStart)
                    val textAfterEdit = originalLength - overlapLength
                    if (textAfterEdit > 0) {
                        // Text typed from inside the span stays, so the span's tail after it is
                        // deleted on its own before the part ahead of it.
                        val keepsTyped = editStart >= range.first && insertedCount > 0
                        val tailLength = if (keepsTyped) maxOf(0, range.last + 1 - editEnd) else 0
                        if (tailLength > 0) {
                            val tailStart = editStart + insertedCount
                            replaceText(buffer, tailStart, (tailStart + tailLength).coerceAtMost(buffer.length), "")
                        }
                        val deleteStart = if (editStart < range.first) {
                            (maxOf(range.first, editEnd) + delta).coerceAtLeast(0)
                        } else {
                            range.first
                        }
                        val deleteEnd = (deleteStart + textAfterEdit - tailLength).coerceAtMost(buffer.length)
                        if (deleteStart < deleteEnd) {
                            // This nested replaceText re-enters updateEntries in replace mode to
                            // shift the other spans for the extra deletion, and it puts the cursor
                            // at deleteStart, or after the kept typed text.
                            replaceText(buffer, deleteStart, deleteEnd, "", cursorPos = deleteStart + if (keepsTyped) insertedCount else 0)
                        }
                    }
                }
            } else {
                entries[i] = entries[i].copy(range = newRange)
            }
        }
        // New spans are added after the shifting, so their ranges are read as positions in the
        // edited text.
        for ((range, node) in newEntries) {
            entries.add(TrackedEntry(range, node, behaviorFor(node)))
        }
        if (newEntries.isNotEmpty()) {
            entries.sortWith(compareBy<TrackedEntry> { it.range.first }.thenBy { it.range.last })
        }
    }

    /**
     * Appends without sorting, and ignores spans of a disabled kind.
     */
    fun addEntry(node: IrNode, range: IntRange, behavior: RangeBehavior = behaviorFor(node)) {
        if (isDisabled(node)) return
        entries.add(TrackedEntry(range, node, behavior))
    }

    fun removeEntry(node: IrNode) {
        // Matches by identity, so only entries holding this exact node object are removed.
        entries.removeAll { it.node === node }
    }

    /**
     * Emoji and unlisted node kinds can never be disabled.
     */
    private fun isDisabled(node: IrNode): Boolean = when (node) {
        is IrBulletEntry -> FormatKind.BULLET in disabledEntityTypes
        is IrBold -> FormatKind.BOLD in disabledEntityTypes
        is IrItalic -> FormatKind.ITALIC in disabledEntityTypes
        is IrCodeBlock -> FormatKind.CODE_BLOCK in disabledEntityTypes
        is IrMention -> FormatKind.MENTION in disabledEntityTypes
        is IrUrl -> FormatKind.LINK in disabledEntityTypes
        else -> false
    }

    /**
     * Mentions, code blocks and emoji are atomic, so any edit inside them removes the span. This
     * mapping never yields EXCLUSIVE; that behavior only arrives as an explicit addEntry argument.
     */
    private fun behaviorFor(node: IrNode): RangeBehavior = when (node) {
        is IrBold, is IrItalic, is IrUrl, is IrBulletEntry,
        -> RangeBehavior.EXPANDABLE
        is IrMention, is IrCodeBlock, is IrEmoji,
        -> RangeBehavior.ATOMIC
        else -> RangeBehavior.EXPANDABLE
    }

    private fun replaceText(
        buffer: TextFieldBuffer,
        start: Int,
        end: Int,
        text: String,
        cursorPos: Int = start + text.length,
        newEntries: List<Pair<IntRange, IrNode>> = emptyList(),
    ) {
        buffer.replace(start, end, text)
        updateEntries(buffer, start, end - start, text.length, newEntries = newEntries)
        // cursorPos defaults to the end of the inserted text and is clamped. Position 0 has no
        // character to its left, so it uses placeCursorBeforeCharAt.
        val snap = cursorPos.coerceIn(0, buffer.length)
        if (snap > 0) buffer.placeCursorAfterCharAt(snap - 1)
        else buffer.placeCursorBeforeCharAt(0)
    }

    private fun snapCursor(buffer: TextFieldBuffer) {
        val cursor = buffer.selection.start
        // The selection from before this edit tells findCursorSnapPosition which side the cursor
        // came from.
        val prevCursor = buffer.originalSelection.start
        val snap = findCursorSnapPosition(cursor, prevCursor) ?: return
        val safeSnap = snap.coerceIn(0, buffer.length)
        if (safeSnap > 0) buffer.placeCursorAfterCharAt(safeSnap - 1)
        else buffer.placeCursorBeforeCharAt(0)
    }

    fun render(
        root: IrBlock,
        emojiResolver: (String) -> String? = { null },
    ): String {
        // Replaces all tracked spans with those the renderer reports. They only line up with the
        // text if the returned string becomes the field's content.
        entries.clear()
        val renderer = IrTextRenderer(emojiResolver)
        root.accept(renderer)
        entries.addAll(
            renderer.getSpans().filterNot { isDisabled(it.second) }
                .map { (range, node) -> TrackedEntry(range, node, behaviorFor(node)) },
        )
        return renderer.getText()
    }

    /**
     * text should be the field's current content, since the entries hold offsets into it.
     */
    fun toIrBlock(text: String): IrBlock =
        RichTextConverter.buildBlock(text, entries.map { it.range to it.node })

    // Moves a cursor that landed inside a mention or code block to one of its edges.
    fun findCursorSnapPosition(cursor: Int, prevCursor: Int): Int? {
        // The first matching entry in list order decides the result.
        for ((range, node) in entries) {
            when (node) {
                is IrMention -> {
                    // Positions first and last + 1 are the mention's edges and stay put. A cursor
                    // arriving from the right jumps to the start and one from the left jumps to
                    // the end; otherwise the nearer edge wins, with ties going left. For mention
                    // 4..8 and cursor 6, prevCursor 2 gives 9 and prevCursor 6 gives 4.
                    if (cursor > range.first && cursor <= range.last) {
                        return when {
                            prevCursor > range.last -> range.first
                            prevCursor >= 0 && prevCursor <= range.first -> range.last + 1
                            cursor - range.first <= range.last + 1 - cursor -> range.first
                            else -> range.last + 1
                        }
                    }
                }

                is IrCodeBlock -> {
                    val start = range.first
                    val end = range.last + 1
                    // A code block also snaps the cursor when it sits on the block's edges, and
                    // its targets lie one position outside them. For block 10..19, cursor 15 goes
                    // to 21 when coming from 5 and to 9 when coming from 30. A negative prevCursor
                    // falls back to the nearer side.
                    if (cursor in start..end) {
                        val before = maxOf(0, start - 1)
                        val after = range.last + 2
                        return when {
                            prevCursor >= 0 && prevCursor < start -> after
                            prevCursor > end -> before
                            cursor - start > end - cursor -> after
                            else -> before
                        }
                    }
                }

                else -> {}
            }
        }
        return null
    }

    companion object {
        private val ALL_FORMAT_KINDS = setOf(
            FormatKind.BULLET,
            FormatKind.BOLD,
            FormatKind.ITALIC,
            FormatKind.CODE_BLOCK,
            FormatKind.MENTION,
            FormatKind.LINK,
        )
    }
}
