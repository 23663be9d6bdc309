/*
 * Keeps the DrariTia composer's text state in one MutableStateFlow and edits Spannable text around
 * it. Setters copy the current state with one field changed through update. insertLink and
 * selectedText work on a SpannableStringBuilder copy of the stored text and never write it back.
 * reapplySpans clears one span class from a range but keeps each span's parts outside it, and
 * splitLinkedText turns a range into plain visible text plus a link URL.
 */
package draritia

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.chat.input.ComposerTextState
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.editor.LockedText
import app.richtext2.CopyableSpan
import app.richtext2.DashSpan
import app.richtext2.LinkSpan
import app.text.spans.BulletSpanWatcher
import app.util2.DeepLinkUtils
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DrariTiaEditorImpl(
    mobiusConfig: MobiusConfig,
    initialDynamicParam: MobiusDynamicParam
) : DrariTiaEditor {
    /**
     * Starts from TextInputState.create and sets handleOnEnter only when the feature set contains
     * HandleOnEnter; later changes go through update, which reruns its lambda if another writer
     * raced it.
     */
    private val stateHolder =
        MutableStateFlow(
            TextInputState.create(
                mobiusConfig,
                initialDynamicParam
            ).copy(
                handleOnEnter = mobiusConfig.features.contains(MobiusConfig.MobiusFeature.HandleOnEnter)
            )
        )

    override val state: StateFlow<ComposerTextState> = stateHolder

    /**
     * StyleSpan and CopyableSpan get fresh instances because one span object can occupy only one
     * range of a Spannable; other spans are returned as they are.
     */
    private fun copySpan(span: Any): Any {
        return when (span) {
            is StyleSpan -> StyleSpan(span.style)
            is CopyableSpan -> span.copy()
            else -> span
        }
    }

    /**
     * Clears spans of spanClass from start..end but keeps their outer parts: a span over 2..10
     * with range 4..6 is replaced by copies over 2..4 and 6..10, and a span wholly inside the
     * range disappears.
     */
    private fun reapplySpans(
        text: Spannable,
        start: Int,
        end: Int,
        spanClass: Class<out Any>,
        flags: Int
    ) {
        text.getSpans(start, end, spanClass).forEach { span ->
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)

            text.removeSpan(span)
            if (spanStart < start) {
                text.setSpan(
                    copySpan(span),
                    spanStart,
                    start,
                    flags
                )
            }
            if (spanEnd > end) {
                text.setSpan(
                    copySpan(span),
                    end,
                    spanEnd,
                    flags
                )
            }
        }
    }

    override fun applyRecommendedMacros(recommendedMacroIds: List<String>) {
        stateHolder.update {
            it.copy(
                recommendedMacroIds = (it.recommendedMacroIds + recommendedMacroIds).toImmutableList()
            )
        }
    }

    /**
     * Returns the edited text and the new selection instead of storing them, so the caller has to
     * apply the result itself.
     */
    override fun insertLink(
        visibleText: String,
        url: String,
        start: Int,
        end: Int
    ): Triple<Spannable, Int, Int> {
        val rawUrl = DeepLinkUtils.normalizeUrl(url)
        val spannable = SpannableStringBuilder(stateHolder.value.text)
        val anchorStart = start
        var anchorEnd = end

        // Links overlapping the range are cut back to their outside parts first, so the new
        // LinkSpan does not stack on an old one.
        reapplySpans(spannable, anchorStart, anchorEnd, LinkSpan::class.java, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val currentText =
            splitLinkedText(
                spannable,
                anchorStart,
                anchorEnd
            ).first

        // When the visible text differs, StyleSpans inside the range are cleared and the text
        // replaced; with start 5, end 9 and a 5-character visibleText, the link then covers 5..10.
        if (currentText != visibleText) {
            reapplySpans(spannable, anchorStart, anchorEnd, StyleSpan::class.java, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.replace(anchorStart, anchorEnd, visibleText)
            anchorEnd = anchorStart + visibleText.length
        }

        val span = LinkSpan(rawUrl)

        spannable.setSpan(span, anchorStart, anchorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Let the bullet span watcher react to the new link span.
        BulletSpanWatcher.onSpanAdded(spannable, span, anchorStart, anchorEnd)

        // Keep a non-empty selection over the link; otherwise place the cursor after it.
        val newCursor = anchorEnd
        val selection = if (anchorStart != anchorEnd) {
            Triple(spannable, anchorStart, anchorEnd)
        } else {
            Triple(spannable, newCursor, newCursor)
        }
        return selection
    }

    /**
     * Returns the whole stored text, not only the selected part, with link spans removed inside
     * replaceTargetRange; min and max accept that range in either direction.
     */
    override val selectedText: Spannable
        get() {
            val spannable = SpannableStringBuilder(stateHolder.value.text)
            val selectionRange = stateHolder.value.selection
            reapplySpans(
                spannable,
                minOf(selectionRange.first, selectionRange.last),
                maxOf(selectionRange.first, selectionRange.last),
                LinkSpan::class.java,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

    override fun setFocused(isFocused: Boolean) {
        stateHolder.update {
            it.copy(
                isFocused = isFocused
            )
        }
    }

    override fun setPlaceHolder(placeHolder: MobiusDynamicParam.PlaceHolderType) {
        stateHolder.update {
            it.copy(
                placeHolder = placeHolder
            )
        }
    }

    /**
     * Leaves state untouched while the current text is a LockedText; a null text becomes an empty
     * builder and the selection is stored as start..end.
     */
    override fun setTextWithSelection(
        text: Spannable?,
        start: Int,
        end: Int
    ) {
        stateHolder.update {
            if (it.text is LockedText) {
                it
            } else {
                it.copy(
                    text = text ?: SpannableStringBuilder(""),
                    selection = IntRange(start, end)
                )
            }
        }
    }

    override fun removeMacroId(id: String) {
        stateHolder.update {
            it.copy(
                usedMacroIds = (it.usedMacroIds - id).toImmutableList()
            )
        }
    }

    /**
     * Same as setTextWithSelection without the LockedText check, so it overwrites locked text too.
     */
    override fun replaceText(
        text: Spannable?,
        start: Int,
        end: Int
    ) {
        stateHolder.update {
            it.copy(
                text = text ?: SpannableStringBuilder(""),
                selection = IntRange(start, end)
            )
        }
    }

    /**
     * Returns the range's text with DashSpan-covered characters and newlines removed, paired with
     * the URL of the first LinkSpan overlapping the range, or null. A range reading "a-b\nc" with
     * a DashSpan on "-" gives "abc".
     */
    override fun splitLinkedText(
        text: Spannable,
        start: Int,
        end: Int
    ): Pair<String, String?> {
        val rangeStart = minOf(start, end)
        val rangeEnd = maxOf(start, end)
        var spanText = text.subSequence(rangeStart, rangeEnd) as SpannableStringBuilder
        val dashSpans = spanText.getSpans(0, spanText.length, DashSpan::class.java)
        val linkSpan = text.getSpans(
            rangeStart,
            rangeEnd,
            LinkSpan::class.java
        ).firstOrNull()

        val url = linkSpan?.url

        // delete edits spanText in place, and each span's position is reread from spanText, so
        // earlier deletions do not shift later ones off target.
        dashSpans.forEach { span ->
            spanText = spanText.delete(
                spanText.getSpanStart(span),
                spanText.getSpanEnd(span)
            )
        }

        return Pair(
            spanText
                .replace(Regex("\n"), ""),
            url
        )
    }
}
