/*
 * Keeps the chat composer's toolbar state and applies bullet-list edits to the composer's rich
 * text. At construction, a MobiusConfig and the first MobiusDynamicParam are turned into a
 * MobiusToolbarStateImpl snapshot held in a MutableStateFlow, and `state` exposes it read-only.
 * Later setters replace fields through atomic `update` calls, and `getActionStatus` reads the
 * latest snapshot. setSelectedText inspects the spans around the current selection and pushes
 * bold, italic, bullet and link states through setActionStatus. applyOperation is separate from
 * the flow: it edits a copy of the text and returns it with the selection offsets the caller
 * should apply.
 */
package draritia

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.chat.input.ComposerMode
import app.chat.input.ComposerToolbar
import app.chat.input.ComposerToolbar.ToolbarAction
import app.chat.input.ComposerToolbar.ToolbarAction.ToolbarActionType
import app.chat.input.ComposerToolbar.ToolbarItemState
import app.chat.input.ComposerToolbar.ToolbarVisibility
import app.chat.input.AiWrite
import app.chat.input.Disabled
import app.chat.input.Dismiss
import app.chat.input.EditSave
import app.chat.input.RunCommand
import app.chat.input.SendCustomPayload
import app.chat.input.SendText
import app.chat.input.Stop
import app.composer.ListAction
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.extensions.ifTrue
import app.richtext2.BoldStyleSpan
import app.richtext2.BulletMarginSpan
import app.richtext2.CodeBlockSpan
import app.richtext2.CopyableSpan
import app.richtext2.DashSpan
import app.richtext2.ItalicStyleSpan
import app.richtext2.LinkSpan
import app.richtext2.TypedTagSpan
import app.text.spans.BulletSpanWatcher
import app.util2.splitLines
import io.channel.desk.android.domain.enumerate.MediumType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ComposeToolbarPresenter(private val mobiusConfig: MobiusConfig, dynamicParam: MobiusDynamicParam) :
    DrariTiaCallbacks {
    /**
     * Computed once from the config and never changed later. It feeds the add, style and attach
     * states and the command fallback. Private or command input always gives Enable. Otherwise, a
     * writing type that is neither locked nor not-writable gives Disable, a Phone feature gives
     * Hidden, and anything else gives Enable.
     */
    private val bulletStatus =
        if (mobiusConfig.isPrivate.not() && mobiusConfig.isCommandInput.not()) {
            if (mobiusConfig.writingType.isLocked.not() && mobiusConfig.writingType.isNotWritable.not()) {
                ToolbarItemState.Disable
            } else {
                if (mobiusConfig.features.contains(MobiusConfig.MobiusFeature.Phone)) {
                    ToolbarItemState.Hidden
                } else {
                    ToolbarItemState.Enable
                }
            }
        } else {
            ToolbarItemState.Enable
        }

    // A fixed writing type outside private or command input starts fully disabled.
    private val stateHolder =
        MutableStateFlow(
            if (mobiusConfig.isPrivate ||
                mobiusConfig.isCommandInput ||
                mobiusConfig.writingType.isFixed.not()
            ) {
                buildToolbarSnapshot(dynamicParam)
            } else {
                MobiusToolbarStateImpl.ALL_OFF
            }
        )

    /**
     * Read-only view of the same flow, so every setter below shows up to collectors and to
     * getActionStatus.
     */
    override val state: StateFlow<ComposerToolbar> = stateHolder.asStateFlow()

    /**
     * Builds the first snapshot by overriding fields of DEFAULT. In private mode isEmail and
     * isPhone are forced false, so email and phone rules only shape public input. Command input
     * hides attach, command, private and broadcast and sets isEditMode.
     */
    private fun buildToolbarSnapshot(dynamicParam: MobiusDynamicParam): MobiusToolbarStateImpl {
        val autoWritingState = mobiusConfig.resolveDefaultVisibility()

        val isEmail =
            if (mobiusConfig.isPrivate.not()) (this.mobiusConfig.mediumInfo?.mediumType == MediumType.Email) else false
        val isPhone =
            if (mobiusConfig.isPrivate.not()) this.mobiusConfig.features.contains(MobiusConfig.MobiusFeature.Phone) else false
        val addState = bulletStatus
        // Scheduled messages are offered only for the Phone feature.
        val scheduledMessageState = if (isPhone) ToolbarItemState.Enable else ToolbarItemState.Hidden
        val mentionState = mobiusConfig.resolveEmailVisibility(addState)
        // The command-input check comes first, so command input hides attach even when Phone is
        // present. Otherwise Phone enables it, and any other case follows the precomputed bullet
        // status.
        val attachState = if (this.mobiusConfig.isCommandInput) {
            ToolbarItemState.Hidden
        } else if (isPhone) {
            ToolbarItemState.Enable
        } else {
            addState
        }
        // Email hides command. For other media the choice is left to resolveFallbackVisibility,
        // which gets the same precomputed bullet status.
        val commandState = if (this.mobiusConfig.isCommandInput || isEmail) {
            ToolbarItemState.Hidden
        } else {
            this.mobiusConfig.resolveFallbackVisibility(bulletStatus)
        }

        val workflowState = this.mobiusConfig.resolveWorkflowVisibility()
        val sendState = this.mobiusConfig.resolveSendVisibility()
        val isPrivateState = resolvePrivateStatus(dynamicParam)
        val isEditMode = this.mobiusConfig.isCommandInput
        val isBroadcastState =
            if (this.mobiusConfig.isCommandInput) {
                ToolbarItemState.Hidden
            } else {
                // Enable when the BroadCast feature is present, Hidden when it is not.
                ifTrue(
                    this.mobiusConfig.features.contains(MobiusConfig.MobiusFeature.BroadCast),
                    ToolbarItemState.Enable,
                    ToolbarItemState.Hidden
                )
            }

        // Style takes the same value as add, and macro takes the attach state, so these pairs
        // always start out equal.
        return MobiusToolbarStateImpl.ALL_ON.copy(
            add = addState,
            scheduledMessage = scheduledMessageState,
            mention = mentionState,
            macro = attachState,
            command = commandState,
            workflow = workflowState,
            style = addState,
            customEditor = sendState,
            isPrivate = isPrivateState,
            isEditMode = isEditMode,
            inputMode = this.mobiusConfig.mode,
            isBroadcast = isBroadcastState,
            autoWriting = autoWritingState
        )
    }

    /**
     * Also called from setParam, so the private toggle can be recomputed when the dynamic param
     * changes, while the static config stays fixed. The toggle is shown only when PrivateExist is
     * set, ElriVio is absent and the chat is not PrivateOnly. It reads Active while the
     * composer is private and Enable while it is public.
     */
    private fun resolvePrivateStatus(param: MobiusDynamicParam): ToolbarItemState =
        if (mobiusConfig.isCommandInput) {
            ToolbarItemState.Hidden
        } else {
            if (mobiusConfig.features.contains(MobiusConfig.MobiusFeature.PrivateExist) &&
                mobiusConfig.features.contains(MobiusConfig.MobiusFeature.ElriVio)
                    .not() &&
                param.features.contains(MobiusDynamicParam.ChatFeature.PrivateOnly).not()
            ) {
                if (mobiusConfig.isPrivate) ToolbarItemState.Active else ToolbarItemState.Enable
            } else {
                ToolbarItemState.Hidden
            }
        }

    /**
     * Decides whether a collapsed cursor counts as inside a span. At the span's end, the result is
     * true unless the flags contain every bit of SPAN_EXCLUSIVE_EXCLUSIVE, because text typed
     * there would extend the span. At the start, the result is true only for an empty span. At any
     * other offset returned by getSpans, the cursor is strictly inside and the result is true.
     * When start equals end, the spanEnd branch matches first.
     */
    private fun isCursorOutsideSpan(text: Spannable, span: CopyableSpan, selectionCursor: Int): Boolean {
        val spanStart = text.getSpanStart(span)
        val spanEnd = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        return when (selectionCursor) {
            spanEnd -> (flags and Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) != Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            spanStart -> spanStart == spanEnd
            else -> true
        }
    }

    /**
     * Adds a new bullet line next to a paragraph that overlaps a code block. It returns a shift
     * that applyOperation uses for the selection.
     */
    private fun insertBulletLine(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        insertAbove: Boolean
    ): Int {
        return if (insertAbove) {
            // Insert a new bullet line before the paragraph.
            builder.insert(start, "- \n")
            // The newline is inserted at the same offset after "- \n", so it lands in front. This
            // ensures a new line is opened only when something precedes the paragraph. Example:
            // start 5 gives "\n- \n" at 5, and the dash sits at 6..8.
            val offset = if (start > 0) {
                builder.insert(start, "\n")
                1
            } else {
                0
            }
            val dashSpan = DashSpan()
            val bulletStart = start + offset
            // The dash span is exclusive at both ends so text typed beside it does not join it.
            // The margin span is inclusive at the end so it grows as the line is typed.
            builder.setSpan(dashSpan, bulletStart, bulletStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(BulletMarginSpan(), bulletStart, bulletStart + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // Reports the new dash span to the shared BulletSpanWatcher directly, passing the same
            // offsets it was set with.
            BulletSpanWatcher.instance.onSpanAdded(builder, dashSpan, bulletStart, bulletStart + 2)
            2 + offset
        } else {
            // Below the paragraph, the text "\n- " follows its end. The dash occupies
            // end+1..end+3, and the returned 3 equals the characters inserted.
            builder.insert(end, "\n")
            builder.insert(end + 1, "- ")
            val dashSpan = DashSpan()
            builder.setSpan(dashSpan, end + 1, end + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(BulletMarginSpan(), end + 1, end + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            BulletSpanWatcher.instance.onSpanAdded(builder, dashSpan, end + 1, end + 3)
            3
        }
    }

    /**
     * Reports whether spans of clazz cover the range. Null text is never covered. A collapsed
     * range asks isCursorOutsideSpan about each span. A wider range sums each span's overlap with
     * the range. Example: range 10..20 with bold spans 8..15 and 15..22 gives 5 + 5 = 10, which
     * equals the length, so the range is covered.
     */
    private fun isRangeCoveredBySpans(text: Spannable?, start: Int, end: Int, clazz: Class<out CopyableSpan>) = when {
        text == null -> false
        else -> {
            val spans = text.getSpans(start, end, clazz)
            val length = end - start

            if (length == 0) {
                spans.any {
                    isCursorOutsideSpan(text, it, start)
                }
            } else {
                var sumLength = 0
                for (span in spans) {
                    val rangeStart = maxOf(text.getSpanStart(span), start)
                    val rangeEnd = minOf(text.getSpanEnd(span), end)
                    sumLength += (rangeEnd - rangeStart)
                }
                sumLength == length
            }
        }
    }

    /**
     * Change to add to the selection start and end. ZERO doubles as the marker for "this range was
     * not changed" in applyOperation.
     */
    private data class SelectionShift(val startDelta: Int, val endDelta: Int) {
        companion object {
            val ZERO = SelectionShift(0, 0)
        }
    }

    /**
     * Orders line ranges by start, highest first. Editing later paragraphs first keeps the offsets
     * of earlier, not-yet-processed ranges valid while text is inserted or deleted.
     */
    private class DescendingRangeComparator : Comparator<Pair<Int, Int>> {
        override fun compare(range1: Pair<Int, Int>, range2: Pair<Int, Int>): Int =
            compareValues(range2.first, range1.first)
    }

    /**
     * Result of applyOperation: the edited copy of the text, plus the offsets the caller should
     * add to its selection start and end.
     */
    data class UpdatedBulletSpannable(
        val text: SpannableStringBuilder,
        val startSelectionDelta: Int,
        val endSelectionDelta: Int,
    )

    /**
     * Adds a bullet to one paragraph of the selection. start and end bound the paragraph. selStart
     * and selEnd are the whole selection, and they decide how code blocks are handled.
     */
    private fun addBulletToParagraphs(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        selStart: Int,
        selEnd: Int,
    ): SelectionShift {
        val bulletSpans = builder.getSpans(start, end, BulletMarginSpan::class.java)

        /**
         * A paragraph that already carries a bullet margin is left alone, so repeating Add never
         * stacks dashes.
         */
        if (bulletSpans.isNotEmpty()) {
            return SelectionShift.ZERO
        }

        val codeBlockSpans = builder.getSpans(start, end, CodeBlockSpan::class.java)

        if (codeBlockSpans.isNotEmpty()) {
            // The new line goes above the code block when there is a real selection or the cursor
            // sits at a code block's start. In all other cases it goes below, as produced by
            // insertBulletLine.
            val insertAbove = selStart != selEnd || codeBlockSpans.any {
                builder.getSpanStart(it) == selStart
            }
            val shift = insertBulletLine(builder, start, end, insertAbove)

            // With a real selection ending before a code block's new end, the end delta stretches
            // the selection to the farthest such end. Example: selEnd 12 and a block now ending at
            // 30 give endDelta 18. In every other case the end moves by the same shift as the
            // start.
            val endShift = codeBlockSpans.map { span ->
                val selShift = builder.getSpanEnd(span)
                if (selStart != selEnd && selEnd < selShift) {
                    selShift
                } else {
                    -1
                }
            }.maxOfOrNull { it } ?: -1

            return SelectionShift(
                startDelta = shift,
                endDelta = if (endShift == -1) shift else endShift - selEnd,
            )
        }

        /**
         * Plain paragraph: "- " goes in front. The margin span then covers the dash plus the
         * shifted paragraph, end+2, and both selection edges move by 2.
         */
        builder.insert(start, "- ")
        val dashSpan = DashSpan()
        builder.setSpan(dashSpan, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(BulletMarginSpan(), start, end + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        BulletSpanWatcher.instance.onSpanAdded(builder, dashSpan, start, start + 2)
        return SelectionShift(2, 2)
    }

    /**
     * Removes the bullet from one paragraph. The dash is assumed to sit at the paragraph start,
     * which is where addBulletToParagraphs puts it.
     */
    private fun removeBulletFromRange(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
    ): SelectionShift {
        val bulletSpans = builder.getSpans(start, end, BulletMarginSpan::class.java)

        for (span in bulletSpans) {
            builder.removeSpan(span)

            // Once a dash is found, the first one is dropped together with the two characters at
            // start, and the loop ends. If no dash is in range, the loop goes on to strip the
            // remaining margin spans without any text change.
            val dashSpans = builder.getSpans(start, end, DashSpan::class.java)
            if (dashSpans.isNotEmpty()) {
                builder.removeSpan(dashSpans[0])
                builder.delete(start, start + 2)
                return SelectionShift(-2, -2)
            }
        }

        return SelectionShift.ZERO
    }

    /**
     * Reads the current snapshot at call time. ReturnTextMode has no stored field and always
     * reports Enable.
     */
    override fun getActionStatus(type: ToolbarActionType): ToolbarItemState = when (type) {
        ToolbarActionType.Add -> state.value.mentionState
        ToolbarActionType.ScheduledMessage -> state.value.commandState
        ToolbarActionType.Mention -> state.value.attachState
        ToolbarActionType.Macro -> state.value.linkState
        ToolbarActionType.Command -> state.value.macroState
        ToolbarActionType.Workflow -> state.value.aiWriteState
        ToolbarActionType.CustomEditor -> state.value.linkOffState
        ToolbarActionType.Public -> state.value.autoWritingState
        ToolbarActionType.Private -> state.value.autoWritingState
        ToolbarActionType.Style -> state.value.style
        ToolbarActionType.Bold -> state.value.italicState
        ToolbarActionType.Italic -> state.value.noteState
        ToolbarActionType.Bullet -> state.value.scheduledMessageState
        ToolbarActionType.Link -> state.value.addState
        ToolbarActionType.LinkOff -> state.value.sendState
        ToolbarActionType.LinkMove -> state.value.workflowState
        ToolbarActionType.ReturnTextMode -> ToolbarItemState.Enable
        ToolbarActionType.AutoWriting -> state.value.returnTextModeState
        ToolbarActionType.AiUndo -> state.value.privateState
        ToolbarActionType.AiRedo -> state.value.returnState
    }

    override fun setActionStatus(type: ToolbarAction, status: ToolbarItemState) {
        // update retries its lambda under contention, so the lambda only copies and never has side
        // effects.
        stateHolder.update { currentState ->
            when (type) {
                ToolbarActionType.Add -> {
                    currentState.copy(add = status)
                }

                ToolbarActionType.ScheduledMessage -> {
                    currentState.copy(scheduledMessage = status)
                }

                ToolbarActionType.Mention -> {
                    currentState.copy(mention = status)
                }

                ToolbarActionType.Macro -> {
                    currentState.copy(macro = status)
                }

                ToolbarActionType.Command -> {
                    currentState.copy(command = status)
                }

                ToolbarActionType.Workflow -> {
                    currentState.copy(workflow = status)
                }

                ToolbarActionType.CustomEditor -> {
                    currentState.copy(customEditor = status)
                }

                // Public and Private both write the single isPrivate field.
                ToolbarActionType.Public -> {
                    currentState.copy(isPrivate = status)
                }

                ToolbarActionType.Private -> {
                    currentState.copy(isPrivate = status)
                }

                Disabled -> {
                    currentState.copy(isBroadcast = status)
                }

                ToolbarActionType.Style -> {
                    currentState.copy(style = status)
                }

                ToolbarActionType.Bold -> {
                    currentState.copy(bold = status)
                }

                ToolbarActionType.Italic -> {
                    currentState.copy(italic = status)
                }

                ToolbarActionType.Bullet -> {
                    currentState.copy(bullet = status)
                }

                ToolbarActionType.Link -> {
                    currentState.copy(link = status)
                }

                ToolbarActionType.LinkOff -> {
                    currentState.copy(linkOff = status)
                }

                ToolbarActionType.LinkMove -> {
                    currentState.copy(linkMove = status)
                }

                ToolbarActionType.AutoWriting -> {
                    currentState.copy(autoWriting = status)
                }

                ToolbarActionType.AiUndo -> {
                    currentState.copy(aiUndo = status)
                }

                ToolbarActionType.AiRedo -> {
                    currentState.copy(aiRedo = status)
                }

                // These actions have no toolbar field, so setting them leaves the state unchanged.
                SendText,
                SendCustomPayload,
                ToolbarActionType.ReturnTextMode,
                RunCommand,
                AiWrite,
                Stop,
                Dismiss,
                EditSave -> {
                    currentState
                }
            }
        }
    }

    /**
     * Undo and redo are never Hidden here, only Enable or Disable.
     */
    override fun setUndoRedoState(canUndo: Boolean, canRedo: Boolean) {
        stateHolder.update { currentState ->
            currentState.copy(
                aiUndo = if (canUndo) ToolbarItemState.Enable else ToolbarItemState.Disable,
                aiRedo = if (canRedo) ToolbarItemState.Enable else ToolbarItemState.Disable
            )
        }
    }

    override fun setRunStatus(run: ToolbarVisibility) {
        stateHolder.update { currentState ->
            currentState.copy(runCommand = run)
        }
    }

    override fun setSendStatus(send: ToolbarVisibility) {
        stateHolder.update { currentState ->
            currentState.copy(sendText = send)
        }
    }

    /** Apply the operation [operation] to the text within the [start] to [end] field of [text]. */
    override fun applyOperation(
        text: Spannable,
        start: Int,
        end: Int,
        operation: ListAction
    ): ComposeToolbarPresenter.UpdatedBulletSpannable {
        // Splits the selected text into per-line ranges and processes the last line first, which
        // keeps the unprocessed ranges' offsets valid. Edits go to a copy, so the Spannable passed
        // in is not modified.
        val ranges =
            text.toString().splitLines(start, end).sortedWith(DescendingRangeComparator())
        val builder = SpannableStringBuilder(text)

        var startSelectionDelta = 0
        var endSelectionDelta = 0

        ranges.forEachIndexed { index, range ->
            val delta = when (operation) {
                ListAction.Add ->
                    addBulletToParagraphs(
                        builder,
                        range.first,
                        range.second,
                        start,
                        end,
                    )

                ListAction.Remove -> removeBulletFromRange(builder, range.first, range.second)
            }

            // The last range in descending order is the first paragraph, the one holding the
            // selection start. So only its shift moves the start, and only when it changed
            // something.
            if (index == ranges.lastIndex && delta != SelectionShift.ZERO) {
                startSelectionDelta = delta.startDelta
            }

            // Every paragraph's change adds to the end offset. Example: adding bullets to three
            // plain lines gives a start delta of 2 and an end delta of 6.
            endSelectionDelta += delta.endDelta
        }

        return UpdatedBulletSpannable(builder, startSelectionDelta, endSelectionDelta)
    }

    override fun setStatus(status: ToolbarVisibility) {
        stateHolder.update { currentState ->
            currentState.copy(aiWrite = status)
        }
    }

    /**
     * Only the private toggle depends on the dynamic param. All other fields keep their current
     * values.
     */
    override fun setParam(param: MobiusDynamicParam) {
        stateHolder.update { currentState ->
            currentState.copy(isPrivate = resolvePrivateStatus(param))
        }
    }

    /**
     * Recomputes the formatting buttons for a selection. start and end may arrive in either order
     * and are normalized first. A null value is treated as an empty string when splitting lines,
     * and every span query on it yields false.
     */
    override fun setSelectedText(value: Spannable?, start: Int, end: Int) {
        val selectionStart = minOf(start, end)
        val selectionEnd = maxOf(start, end)
        val ranges = (value?.toString() ?: "").splitLines(selectionStart, selectionEnd)
        val hasLinkSpan = value?.getSpans(selectionStart, selectionEnd, TypedTagSpan::class.java)?.isNotEmpty() == true
        val hasBulletSpan = value?.getSpans(selectionStart, selectionEnd, BulletMarginSpan::class.java)?.isNotEmpty() == true
        val isContainCode = value?.getSpans(selectionStart, selectionEnd, CodeBlockSpan::class.java)?.isNotEmpty() == true
        val anyBoldRange = isRangeCoveredBySpans(value, selectionStart, selectionEnd, BoldStyleSpan::class.java)
        val anyItalicRange = isRangeCoveredBySpans(value, selectionStart, selectionEnd, ItalicStyleSpan::class.java)
        // True when every line of the selection has a bullet margin. all() is true on an empty
        // range list.
        val allRange = ranges.all {
            value?.getSpans(it.first, it.second, BulletMarginSpan::class.java)?.isNotEmpty() == true
        }
        // Inline styles and links are allowed only outside code blocks and tag spans, and only
        // when the selection is either free of bullets or bulleted on every line. A mix of
        // bulleted and plain lines disables bold, italic and link.
        val canInline = !isContainCode && !hasLinkSpan && (!hasBulletSpan || allRange)
        val boldStatus = when {
            canInline && anyBoldRange -> ToolbarItemState.Active
            canInline -> ToolbarItemState.Enable
            else -> ToolbarItemState.Disable
        }
        val italicStatus = when {
            canInline && anyItalicRange -> ToolbarItemState.Active
            canInline -> ToolbarItemState.Enable
            else -> ToolbarItemState.Disable
        }
        // This local shadows the bulletStatus field. Code disables bullets, fully bulleted lines
        // make the button Active so it can remove them, and any other selection can add bullets.
        val bulletStatus = when {
            isContainCode -> ToolbarItemState.Disable
            allRange -> ToolbarItemState.Active
            else -> ToolbarItemState.Enable
        }

        var linkedStatus = if (canInline) ToolbarItemState.Enable else ToolbarItemState.Disable
        var linkOffStatus = ToolbarItemState.Hidden
        var linkMoveStatus = ToolbarItemState.Hidden

        // If the selection touches a link, move is always offered. Unlinking needs a non-empty
        // selection.
        value?.getSpans(selectionStart, selectionEnd, LinkSpan::class.java)?.let { linkSpans ->
            if (linkSpans.isNotEmpty()) {
                linkOffStatus = if (selectionStart < selectionEnd) ToolbarItemState.Enable else ToolbarItemState.Hidden
                linkMoveStatus = ToolbarItemState.Enable
                var lengthSum = 0
                linkSpans.forEach { span ->
                    val rangeStart = maxOf(value.getSpanStart(span), selectionStart)
                    val rangeEnd = minOf(value.getSpanEnd(span), selectionEnd)
                    lengthSum += (rangeEnd - rangeStart)
                }
                // Link turns Active only if it was enabled and the overlaps sum to the selection
                // length. A collapsed cursor at a link gives 0 == 0 and counts. Example: selection
                // 4..9 inside a link at 2..12 gives 5 == 5.
                if (linkedStatus == ToolbarItemState.Enable && lengthSum == selectionEnd - selectionStart) {
                    linkedStatus = ToolbarItemState.Active
                }
            }
        }

        // Each call is its own flow update, so collectors may see some of these six fields change
        // before the others.
        setActionStatus(ToolbarActionType.Bold, boldStatus)
        setActionStatus(ToolbarActionType.Italic, italicStatus)
        setActionStatus(ToolbarActionType.Bullet, bulletStatus)
        setActionStatus(ToolbarActionType.Link, linkedStatus)
        setActionStatus(ToolbarActionType.LinkOff, linkOffStatus)
        setActionStatus(ToolbarActionType.LinkMove, linkMoveStatus)
    }

    /**
     * Only the mode field changes. The item states computed from the config stay as they were.
     */
    override fun setMode(mode: ComposerMode) {
        stateHolder.update { currentState ->
            currentState.copy(inputMode = mode)
        }
    }
}
