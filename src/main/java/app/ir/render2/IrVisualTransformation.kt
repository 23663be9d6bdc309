/*
 * Rewrites how an EntityTextEditor's text is displayed as an OutputTransformation: code blocks
 * collapse to a short placeholder, bullet dashes become bullet characters, and mentions, bold,
 * italic and links get span styles. transformOutput runs its passes in a fixed order. Code block
 * replacement comes first because it changes lengths, and every later pass maps raw entry ranges
 * through the local shiftOffset. The geometry of the replaced blocks is kept in codeBlockLengths
 * and codeBlockRanges, so renderedRanges, toDisplayOffset and mentionInfos reflect the most recent
 * transformOutput call. Entry kinds listed in the editor's disabledTypes are left untransformed.
 */
package app.ir.render2

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp
import app.richtext3.RichTextColors
import app.richtext3.UrlRangeCache
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrMention
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrUrl

/**
 * IR-based visual transformation for rich text editing.
 *
 * Reads the entries of [EntityTextEditor] and applies display transforms + styling
 * to the output buffer.
 *
 * Display transforms applied:
 * - CodeBlock: replace the code with a "Code\n" placeholder (plus up to two newlines)
 * - BulletEntry: replace "- " with "• " + add paragraph indent
 * - Mention: mention color + weight
 * - Bold: add bold span
 * - Italic: add italic span
 * - Link/URL: add link color + underline
 */
internal class IrVisualTransformation(
    private val editState: EntityTextEditor,
    private val colors: RichTextColors,
    private val myManagerId: String?,
    urlRangeCache: UrlRangeCache?,
) : OutputTransformation {

    /** Format kinds whose display transforms are disabled */
    private val suppressedKinds: Set<FormatKind>
        get() = editState.disabledTypes

    // === Styles (cached) ===

  	/////////////////////////////////// ---------- UI Styles ---------- ///////////////////////////////////

    private val codeBlockStyle by lazy {
        // Placeholder label style: the transparent color hides the glyphs, while the 12sp
        // monospace font still sets the size they take up.
        SpanStyle(
            color = Color.Transparent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Monospace
        )
    }

    /**
     * Applied to the padding newlines after the label; also transparent, at 14sp, so those lines
     * are invisible but still take up height.
     */
    private val plainStyle by lazy {
        SpanStyle(
            color = Color.Transparent,
            fontSize = 14.sp,
            fontFamily = FontFamily.Monospace
        )
    }

    private val selfMentionStyle by lazy {
        SpanStyle(
            color = colors.myMentionTextColor,
            fontWeight = FontWeight.Medium,
        )
    }

    private val mentionStyle by lazy {
        SpanStyle(
            color = colors.mentionTextColor,
            fontWeight = FontWeight.Medium,
        )
    }

    private val teamMentionStyle by lazy {
        SpanStyle(
            color = colors.teamMentionTextColor,
            fontWeight = FontWeight.Medium,
        )
    }

    /**
     * Checks run in order. A team mention always wins. A manager mention whose value is "all" or
     * "alf" gets the general style even if it equals myManagerId. Otherwise a manager mention
     * matching myManagerId gets the self style, and anything else gets the general style.
     */
    private fun styleForMention(mention: IrMention): SpanStyle = when {
        mention is IrTeamMention -> teamMentionStyle
        mention is IrManagerMention && (mention.value == "all" || mention.value == "alf") -> mentionStyle
        myManagerId != null && mention is IrManagerMention && mention.value == myManagerId -> selfMentionStyle
        else -> mentionStyle
    }

    private val linkStyle by lazy {
        SpanStyle(
            color = colors.linkColor,
            textDecoration = TextDecoration.Underline,
        )
    }

    /////////////////////////////////// --- End of... UI Styles --- ///////////////////////////////////

    // Code block geometry from the last [transformOutput] call

    private var codeBlockLengths: List<Int> = emptyList()
    /**
     * Display-coordinate windows of each replaced code block in ascending order, each covering the
     * "Code\n" label plus its padding newlines. codeBlockLengths holds the extra newline count per
     * block in the same order, and both are cleared for an empty buffer.
     */
    private var codeBlockRanges = emptyList<IntRange>()

    // ===============================
    // ===== Coordinate mapping ======
    // ===============================

    /**
     * Map a raw buffer offset to the display offset after all preceding code blocks
     * have been replaced by their placeholders.
     */
    fun toDisplayOffset(rawOffset: Int, sortedCodeBlockRanges: List<IntRange>): Int {
        // Every block starting before rawOffset, including one that contains it, moves it by
        // display length minus raw length. Display length is CODE_WRAPPER_LENGTH plus that index's
        // stored newline count, and a block with no stored count adds CODE_WRAPPER_LENGTH.
        // Example: a 20-char block at 10 with 2 extra newlines shifts offset 40 by 5 + 2 - 20 =
        // -13, giving 27.
        var shift = 0
        for ((i, range) in sortedCodeBlockRanges.withIndex()) {
            if (rawOffset > range.first) {
                val rawLen = range.last + 1 - range.first
                val displayLen = codeBlockLengths.getOrElse(i) { rawLen }
                shift += CODE_WRAPPER_LENGTH + displayLen - rawLen
            }
        }
        return rawOffset + shift
    }

    /**
     * Collect a list of the rendered code block ranges in order
     */

	fun renderedRanges(): List<IntRange> {
		// Returns the windows recorded by the last transformOutput when there are any; otherwise
		// rebuilds them from the editor's code block entries.
		if (codeBlockRanges.isNotEmpty()) return codeBlockRanges

		val ranges = collectCodeBlockRanges()
		// Each rebuilt window starts at the block's display offset and spans CODE_WRAPPER_LENGTH
		// plus its stored length. The display offset comes from toDisplayOffset over the preceding
		// blocks only, so the block's own delta is not counted.
		val windows = ranges.mapIndexed { i, range ->
			val start = toDisplayOffset(range.first, ranges.subList(0, i))
			val raw = range.last + 1 - range.first
			val len = codeBlockLengths.getOrElse(i) { raw }
			start until (start + CODE_WRAPPER_LENGTH + len)
		}
		return windows
	}

    /** Extract the actual text inside each code block. */
    fun codeBlockTexts(): List<String> =
        editState.entries.mapNotNull { (it.node as? IrCodeBlock)?.value }


    // ================================
    // ===== Core transformation ======
    // ================================

    override fun transformOutput(buffer: TextFieldBuffer) {
		val bufferLength = buffer.length

		// Clearing the cached geometry here makes renderedRanges fall back to rebuilding from
		// entries.
		if (bufferLength == 0) {
			codeBlockLengths = emptyList()
			codeBlockRanges = emptyList()
			return
		}

        // Collect entries by type
        val codeBlockEntries = mutableListOf<Pair<IntRange, IrCodeBlock>>()
        val bulletEntries = mutableListOf<Pair<IntRange, IrBulletEntry>>()
        val mentionEntries = mutableListOf<Pair<IntRange, IrMention>>()
        val boldEntries = mutableListOf<Pair<IntRange, IrBold>>()
        val italicEntries = mutableListOf<Pair<IntRange, IrItalic>>()

        // Splits entries into per-kind lists in editor order, dropping any kind in
        // suppressedKinds. IrUrl and unrecognised nodes are ignored here; URLs are read again in
        // pass 5.
        for (entry in editState.entries) {
            val range = entry.range

			when (val node = entry.node) {
				is IrCodeBlock -> {
					if (FormatKind.CODE_BLOCK !in suppressedKinds) codeBlockEntries.add(range to node)
				}
				is IrBulletEntry -> {
					if (FormatKind.BULLET !in suppressedKinds) bulletEntries.add(range to node)
				}
				is IrMention -> {
					if (FormatKind.MENTION !in suppressedKinds) mentionEntries.add(range to node)
				}
				is IrBold -> {
					if (FormatKind.BOLD !in suppressedKinds) boldEntries.add(range to node)
				}
				is IrItalic -> {
					if (FormatKind.ITALIC !in suppressedKinds) italicEntries.add(range to node)
				}
                else -> Unit
            }
        }

        // Transform code blocks bottom-to-top to preserve earlier offsets
        codeBlockEntries.sortByDescending { (range, _) -> range.first }

        // Blocks are replaced from the last one upward, so each replacement leaves the raw offsets
        // of the blocks still to come valid. Both lists below fill in that descending order.
        val perBlockShifts = mutableListOf<Int>()
        val transformedCodeBlocks = mutableListOf<Pair<IntRange, IrCodeBlock>>()

		for ((range, block) in codeBlockEntries) {
			// The start is clamped to the original length and the end to the current one. An empty
			// or inverted range skips the block, which then gets no entry in either list.
			val startOffset = range.first.coerceIn(0, bufferLength)
			val endOffset = (range.last + 1).coerceAtMost(buffer.length)
			if (startOffset >= endOffset) continue

			val codeText = buffer.asCharSequence().subSequence(startOffset, endOffset)
			// A block keeps zero to two extra newlines: one per line after the first, capped at
			// three lines. Example: 5 lines give min(5, 3) - 1 = 2; a one-line block gives 0.
			val inputLines = codeText.count { it == '\n' } + 1
			val extraLines = (inputLines.coerceAtMost(3) - 1).coerceAtLeast(0)
			val extraLinesStr = "\n".repeat(extraLines)

			// The whole code text is replaced, so the display length is CODE_WRAPPER_LENGTH plus
			// the extra newlines no matter how long the code was.
			val replacement = "Code\n" + extraLinesStr
			buffer.replace(startOffset, endOffset, replacement)

            perBlockShifts.add(extraLinesStr.length)
            transformedCodeBlocks.add(range to block)

        }

        // Reversed into ascending start order, matching the indexing toDisplayOffset and
        // renderedRanges use.
        codeBlockLengths = perBlockShifts.asReversed().toList()

    val windows = mutableListOf<IntRange>()

    var shiftSoFar = 0
    // Original code-block entries are sorted *descending*; perBlockShifts was
    // appended in the same processing order (also descending).
    for (i in transformedCodeBlocks.indices.reversed()) {
        val (origRange, _) = transformedCodeBlocks[i]
        val origLen = origRange.last + 1 - origRange.first  // code_text length
        val displayLen = perBlockShifts[i] + CODE_WRAPPER_LENGTH  // "Code\n" + N newlines
        val start = (origRange.first + shiftSoFar)           // permanent offset

        windows += (start until (start + displayLen))
        shiftSoFar += (displayLen - origLen)                 // delta
    }

    codeBlockRanges = windows.toList()

    // Net length change of each transformed code block, in processing order
    val perBlockDeltas = transformedCodeBlocks.mapIndexed { i, (origRange, _) ->
        perBlockShifts[i] + CODE_WRAPPER_LENGTH - (origRange.last + 1 - origRange.first)
    }

    // Shift a raw offset past every transformed code block that starts before it
    fun shiftOffset(rawOffset: Int): Int {
        // Unlike toDisplayOffset, this counts only the blocks replaced in this call, pairing each
        // with its delta in the same descending order. An offset inside a replaced block also gets
        // that block's full delta.
        var shifted = rawOffset
        for ((i, transformed) in transformedCodeBlocks.withIndex()) {
            if (rawOffset > transformed.first.first) shifted += perBlockDeltas[i]
        }
        return shifted
    }

		// Apply code block styles
		for (range in codeBlockRanges.asReversed()) {
			// Within each window, the four-character label gets codeBlockStyle, its newline gets
			// no style, and the padding newlines get plainStyle. Example: window 10 until 17
			// styles 10..13 and 15..16; a window of 5 gets no plain style.
			val codeStart = (range.first + CODE_WRAPPER_LENGTH - 1).coerceAtMost(range.last + 1)
			val plainStart = (codeStart + 1).coerceAtMost(range.last + 1)
			if (range.first < codeStart) buffer.addStyle(codeBlockStyle, range.first, codeStart)
			if (plainStart < (range.last + 1)) buffer.addStyle(plainStyle, plainStart, range.last + 1)
		}

        // ===== PASS 2: Bullet transforms & styling (bottom-to-top to preserve offsets) =====
        bulletEntries.sortByDescending { (range, _) -> range.first }

        // Bullets are processed from last to first, and both raw ends go through shiftOffset into
        // display coordinates before any read or style.
        for ((rawRange, _) in bulletEntries) {
            val adjustedStart = shiftOffset(rawRange.first)
            val adjustedEnd = shiftOffset(rawRange.last + 1)

            val startOffset = adjustedStart
            val endOffset = adjustedEnd.coerceAtMost(buffer.length)

            // Replace "- " with "• " (same length, no offset shift)
            if (startOffset + 1 < buffer.length) {
                // Swaps only when the first two display characters are exactly a dash and a space.
                // The replacement has the same length, so offsets for other entries stay valid.
                val first = buffer.asCharSequence()[startOffset]
                val second = buffer.asCharSequence()[startOffset + 1]
                if (first == '-' && second == ' ') {
                    buffer.replace(startOffset, startOffset + 2, "\u2022 ")
                }
            }

            // Paragraph indent
            if (startOffset < endOffset) {
                // Lines after the first in the paragraph start BULLET_INDENT in; the first line is
                // not indented.
                buffer.addStyle(
                    ParagraphStyle(
                        textIndent = TextIndent(
                            firstLine = 0.sp,
                            restLine = BULLET_INDENT,
                        )
                    ),
                    startOffset,
                    endOffset,
                )
            }
        }

        // ===== PASS 3: Mention styling =====
        for ((rawRange, mention) in mentionEntries) {
            // Mention, bold and italic passes share the same steps: shift both ends into display
            // coordinates, clamp the end to the buffer, and style only a non-empty range.
            val adjustedStart = shiftOffset(rawRange.first)
            val adjustedEnd = shiftOffset(rawRange.last + 1)

            val startOffset = adjustedStart
            val endOffset = adjustedEnd.coerceAtMost(buffer.length)

            if (startOffset < endOffset) {
                buffer.addStyle(styleForMention(mention), startOffset, endOffset)
            }
        }

        // ===== PASS 4: Bold/Italic styling =====
        for ((rawRange, _) in boldEntries) {
            val adjustedStart = shiftOffset(rawRange.first)
            val adjustedEnd = shiftOffset(rawRange.last + 1)

            val startOffset = adjustedStart
            val endOffset = adjustedEnd.coerceAtMost(buffer.length)

            if (startOffset < endOffset) {
                buffer.addStyle(SpanStyle(fontWeight = FontWeight.Bold), startOffset, endOffset)
            }
        }

        for ((rawRange, _) in italicEntries) {
            val adjustedStart = shiftOffset(rawRange.first)
            val adjustedEnd = shiftOffset(rawRange.last + 1)

            val startOffset = adjustedStart
            val endOffset = adjustedEnd.coerceAtMost(buffer.length)

            if (startOffset < endOffset) {
                buffer.addStyle(SpanStyle(fontStyle = FontStyle.Italic), startOffset, endOffset)
            }
        }

        // ===== PASS 5: Link/URL styling =====
        if (FormatKind.LINK !in suppressedKinds) {
            // Ranges styled from IrUrl entries are kept so auto-detection below does not style the
            // same text twice.
            val taggedUrlRanges = mutableListOf<IntRange>()
            for (entry in editState.entries) {
                if (entry.node !is IrUrl) continue
                val adjustedStart = shiftOffset(entry.range.first)
                val adjustedEnd = shiftOffset(entry.range.last + 1)
                val startOffset = adjustedStart
                val endOffset = adjustedEnd.coerceAtMost(buffer.length)
                // A URL entry whose display start falls inside a code block window is skipped,
                // since that text is now the placeholder.
                if (codeBlockRanges.any { cr -> startOffset >= cr.first && startOffset <= cr.last }) continue
                if (startOffset < endOffset) {
                    buffer.addStyle(linkStyle, startOffset, endOffset)
                    taggedUrlRanges.add(startOffset until endOffset)
                }
            }

            // Auto-detect bare URLs
            val fullText = buffer.asCharSequence()
            // A cheap substring check comes before the regex. Matching runs on the already
            // transformed display text, so match offsets need no shifting.
            if (fullText.contains("http")) {
                for (match in urlRegex.findAll(fullText)) {
                    val range = match.range
                    if (codeBlockRanges.any { cr -> range.first >= cr.first && range.first <= cr.last }) continue
                    // A match is skipped when it starts before a tagged range's last index and
                    // ends after its first index.
                    if (taggedUrlRanges.any { range.first < it.last && range.last + 1 > it.first }) continue
                    val start = range.first
                    val end = (range.last + 1).coerceAtMost(buffer.length)
                    if (start < end) {
                        buffer.addStyle(linkStyle, start, end)
                    }
                }
            }
        }
    }

	companion object {
		/**
		 * Length of the placeholder label including its newline, 5; every display-length
		 * calculation adds it.
		 */
		private val CODE_WRAPPER_LENGTH: Int = "Code\n".length
		private val BULLET_INDENT = 12.sp
		private val urlRegex = Regex("https?://[^\\s)]+")
	}

	/////////////////////////////////// ---------- IR lookup logic ---------- ///////////////////////////////////

	fun mentionInfos(): List<MentionDisplayInfo> {
		// Maps every IrMention entry, whatever suppressedKinds holds, into display coordinates. It
		// uses the code block entries sorted by start, none when code blocks are suppressed, and
		// the newline counts from the last transformOutput.
		val codeRanges = if (FormatKind.CODE_BLOCK in suppressedKinds) emptyList() else collectCodeBlockRanges()
		return editState.entries.mapNotNull { (range, node) ->
			val mention = node as? IrMention ?: return@mapNotNull null
			MentionDisplayInfo(
				range = toDisplayOffset(range.first, codeRanges) until toDisplayOffset(range.last + 1, codeRanges),
				type = IrNodes.toMentionType(mention),
				id = mention.value,
			)
		}
	}

	/**
	 * Reads entries directly, so suppressed code blocks are included too; sorted ascending by
	 * start, the order toDisplayOffset expects.
	 */
	private fun collectCodeBlockRanges(): List<IntRange> {
		val ranges = mutableListOf<IntRange>()
		for ((range, node) in editState.entries) {
			if (node is IrCodeBlock) {
				ranges.add(range)
			}
		}
		return ranges.sortedBy { it.first }
	}
}
