/*
 * Hosts a WysiwygEditText inside Compose as the message composer and keeps it in step with a
 * ComposerTextState. The state's text becomes a spannable once per text instance. The factory
 * builds and styles the view, and each update pushes that spannable, the selection, the hint and
 * the focus into it. Edits flow back out to onTextChange through TextChangeWatcher and the
 * selection listener. The caller's textWatcher is detached around every programmatic write and
 * re-attached afterwards. Focus requests go through FocusRequester, or wait for attachment with
 * FocusOnAttachListener when the view is not yet attached.
 */
package app.inputui

import android.net.Uri
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.chat.input.ComposerTextState
import app.composer.MobiusDynamicParam.PlaceHolderType
import app.extensions.dpToPx
import app.extensions.spToPx
import app.ir.model.IrSpannable
import app.ir.render.IrRenderer
import app.resources.ColorIds
import app.richtext2.DashSpan
import app.text.spans.BulletSpanWatcher
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import app.ui.text.resolveString
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.component.custom.wysiwyg_editor.WysiwygEditText
import androidx.compose.ui.focus.onFocusChanged
import mobius.input.LocalDarkMode

@Composable
fun MobiusTextInput(
    state: State<ComposerTextState>,
    textWatcher: TextWatcher,
    myManagerId: String,
    onTextChange: (Spannable, Int, Int) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onEnter: () -> Unit,
    onCodeBlockEditClick: (String) -> Unit,
    onSnapshotRestored: (Spannable, Int, Int) -> Unit,
    onImagePaste: (List<Uri>) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int? = null,
    fillHeight: Boolean = false
) {

    // Read only at first composition, so the IME action and editor-action listener set up in the
    // factory follow the initial enabled flag.
    val enabled = remember { state.value.isEnabled }

    val context = LocalContext.current

    // Color schemes and span icons are rebuilt only when the context changes; both feed the IR
    // rendering below.
    val colorScheme = remember(context) {
        IrRenderer.createColorSchemes(context)
    }

    val spanIcons = remember(context, colorScheme) {
        IrRenderer.createSpanIcons(context, colorScheme)
    }

    val text = state.value.text
    // Recomputed only when the text instance changes. IR content is rendered into a new mutable
    // builder, with mentions from its map and member clicks routed to onCodeBlockEditClick.
    // Editable or SpannableString values are used as they are, and any other CharSequence, such as
    // a plain String, yields an empty builder.
    val spannable =
        remember(text) {
            when {
                text is IrSpannable -> {
                    SpannableStringBuilder(
                        IrRenderer.renderIrToText(
                            text.node,
                            colorScheme,
                            spanIcons,
                            myManagerId,
                            true,
                            mentions = text.map,
                            onMemberClick = onCodeBlockEditClick
                        )
                    )
                }

                text is Editable || text is SpannableString -> text
                else -> SpannableStringBuilder("")
            }
        }

    // The derived state reports a change only when the focus flag itself flips, not on every other
    // state change.
    val isFocused = remember { derivedStateOf { state.value.isFocused } }.value
    val darkMode = LocalDarkMode.current

    val placeHolder = rememberPlaceHolder(state)

    // Holds the watcher currently attached to the view so it can be detached before programmatic updates
    val watcherRef = remember {
        // Starts with the initial watcher; each update swaps in whichever textWatcher the latest
        // composition passed.
        Ref<TextWatcher>().apply { value = textWatcher }
    }

    AndroidView(
        modifier =
            modifier.onFocusChanged {
                onFocusChanged(it.isFocused)
            },
        factory = { context ->
            WysiwygEditText(context).apply {

                // Spanning the whole text with INCLUSIVE_INCLUSIVE lets the bullet watcher stretch
                // over text typed at either end; this marks the initial spannable before any
                // update copies it into the view.
                spannable.setSpan(
                    BulletSpanWatcher,
                    0,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                setOnImagePasteListener { uris ->
                    onImagePaste(uris)
                }

                setPadding(16.dpToPx(context), 12.dpToPx(context), 12.dpToPx(context), 10.dpToPx(context))

                val height =
                    if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )

                // Every selection move first pushes the edges off dash-span starts and then
                // reports the text with the adjusted selection, so callers learn of cursor moves
                // even when no text changed.
                setOnSelectionChangedListener { start, end ->

                    adjustSelectionForSpans(this.text)

                    onTextChange(
                        this.text,
                        Selection.getSelectionStart(this.text),
                        Selection.getSelectionEnd(this.text)
                    )
                }

                // Registered before the caller's textWatcher, so it runs first on each edit. It
                // stays attached for the view's lifetime, unlike textWatcher, which update
                // detaches and re-adds.
                addTextChangedListener(
                    TextChangeWatcher(
                        this,
                        onTextChange
                    )
                )

                gravity = Gravity.TOP

                val backgroundColor = ResUtils2.getColorFromContext(context, ColorIds.background)
                val colorOnSurface =
                    ResUtils2.getColorFromContext(context, ColorIds.textPrimary)
                val onSurfaceText2 =
                    ResUtils2.getColorFromContext(context, ColorIds.textHint)

                setBackgroundColor(backgroundColor)
                setTextColor(colorOnSurface)
                setHintTextColor(onSurfaceText2)

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Adds 3dp of extra space between lines and leaves the multiplier at 1.
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3f,
                        context.resources.displayMetrics
                    ), 1f
                )
                // Height limits apply only when the view does not fill its parent. A given
                // maxLines fixes the box at exactly that many lines, for example 3 gives both min
                // and max of 3; otherwise the box grows up to 7 lines and at most 133sp of height.
                if (!fillHeight) {
                    if (maxLines != null) {
                        this.maxLines = maxLines
                        minLines = maxLines
                    } else {
                        this.maxLines = 7
                        maxHeight = 133.spToPx(context)
                    }
                }
                setHorizontallyScrolling(false)
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                privateImeOptions = "disableTextStyleExtraction=true"

                addTextChangedListener(textWatcher)

                // When enabled, the keyboard shows a send action that calls onEnter and consumes
                // the event, and other actions fall through to default handling. Disabled input
                // gets no keyboard action.
                if (enabled) {
                    setImeOptions(
                        EditorInfo.IME_FLAG_NO_EXTRACT_UI
                                or EditorInfo.IME_ACTION_SEND
                    )

                    setOnEditorActionListener { _, actionId: Int, _ ->

                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            onEnter()
                            return@setOnEditorActionListener true
                        }

                        return@setOnEditorActionListener false
                    }
                } else {
                    setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NONE)
                }
            }
        },
        update = { editText ->
            watcherRef.value?.let { editText.removeTextChangedListener(it) }

            val currentText = state.value.text

            // The state switched to IR content that this composition has not rendered yet
            if (currentText is IrSpannable && text !is IrSpannable) {
                // Re-attaches the watcher and stops. The spannable captured here still holds the
                // earlier non-IR text, so the view keeps its content until a recomposition renders
                // the IR.
                watcherRef.value = textWatcher
                editText.addTextChangedListener(textWatcher)
                return@AndroidView
            }

            if (editText.text != spannable) {

                // The first and last of replaceTargetRange serve as the selection start and end.
                val selection = state.value.replaceTargetRange

                // The flag makes TextChangeWatcher skip its onTextChange call for this setText.
                // The finally block clears it even if setText or setSelection throws.
                editText.updatingProgrammatically = true

                try {
                    editText.setText(spannable, TextView.BufferType.SPANNABLE)

                    val end = spannable.length
                    when {

                        // Restored IR content puts the cursor at the end and is reported through
                        // onSnapshotRestored instead of onTextChange.
                        currentText is IrSpannable -> {
                            editText.setSelection(end, end)

                            onSnapshotRestored(editText.text, end, end)
                        }

                        editText.selectionStart != selection.first
                                || editText.selectionEnd  != selection.last
                            -> {

                                // The target range is applied only when both ends fit the new
                                // text. With length 5, a range of 2..4 is set, while 3..7 is
                                // ignored and the selection stays where setText left it.
                                if (selection.first <= end && selection.last <= end) {
                                    editText.setSelection(selection.first, selection.last)
                                }
                            }
                    }
                } finally {
                    editText.updatingProgrammatically = false
                }
            }

            watcherRef.value = textWatcher
            editText.addTextChangedListener(textWatcher)

            editText.hint = placeHolder.value.resolveString(context)

            if (isFocused != editText.hasFocus()) {
                // Gaining focus goes through a posted FocusRequester, which runs later on the
                // view's message queue. A detached view first waits for attachment and then posts
                // the same request. Losing focus is applied at once.
                if (isFocused) {
                    if (editText.isAttachedToWindow) {
                        editText.post(FocusRequester(editText, onFocusChanged))
                    } else {
                        editText.addOnAttachStateChangeListener(
                            FocusOnAttachListener(
                                editText,
                                editText,
                                onFocusChanged
                            )
                        )
                    }
                } else {
                    editText.clearFocus()
                }
            }

            editText.text?.let {
                // Restores the bullet watcher when the current text carries none, spanning the
                // length of the rendered spannable.
                val existingSpans = it.getSpans(0, it.length, BulletSpanWatcher::class.java)
                if (existingSpans.isEmpty()) {
                    it.setSpan(
                        BulletSpanWatcher,
                        0,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    )
}

// Keeps the selection edges from landing on the start of a dash span
private fun adjustSelectionForSpans(et: Spannable?) {

    if ( et != null) {

        val start = Selection.getSelectionStart(et)
        val end   = Selection.getSelectionEnd(et)

        // Only dash spans that overlap the current selection are checked. An edge that sits on a
        // span's start jumps to that span's end; for example, with a dash span over 4..6, a caret
        // at 4 moves to 6. Each check compares against the original edges, and the selection is
        // rewritten only when an edge moved.
        for (span in et.getSpans(start, end, DashSpan::class.java)) {

            var newStart = start
            if (start == et.getSpanStart(span)) {
                newStart = et.getSpanEnd(span)
            }

            var newEnd = end
            if (end == et.getSpanStart(span)) {
                newEnd = et.getSpanEnd(span)
            }

            if (newStart != start || newEnd != end) {
                Selection.setSelection(et, newStart, newEnd)
            }
        }
    }
}

/**
 * Picks the composer hint from the state's mode. The result is keyed on dark mode and recomputed
 * through derivedStateOf whenever getMode changes. In dark mode the open, snoozed, closed and
 * phone user-chat modes share the alternative composer placeholder, and the other modes ignore
 * dark mode.
 */
@Composable
private fun rememberPlaceHolder(state: State<ComposerTextState>): State<TextRes> {
    val darkMode = LocalDarkMode.current
    return remember(darkMode) {
        derivedStateOf {
            val mode = state.value.getMode()
            when (mode) {
                PlaceHolderType.All -> Defaults.allChats.input.placeholder
                PlaceHolderType.Thread -> Defaults.thread.input.placeholder

                PlaceHolderType.UserChatOpen -> {
                    if (darkMode) Defaults
                        .userChat.input.alternative.composer.placeholder
                    else {
                        Defaults.userChat.input.openPlaceholder
                    }
                }

                PlaceHolderType.UserChatSnoozed -> {
                    if (darkMode) Defaults
                        .userChat.input.alternative.composer.placeholder
                    else {
                        Defaults.userChat.input.snoozedPlaceholder
                    }
                }

                PlaceHolderType.UserChatClosed -> {
                    if (darkMode) Defaults
                        .userChat.input.alternative.composer.placeholder
                    else {
                        Defaults.userChat.input.closedPlaceholder
                    }
                }

                PlaceHolderType.ClosedAndIntegrated,
                PlaceHolderType.MissedAndIntegrated -> Defaults
                    .integration.closedChat.input.placeholder.text

                PlaceHolderType.Phone -> {
                    if (darkMode) Defaults
                        .userChat.input.alternative.composer.placeholder
                    else {
                        Defaults.userChat.input.phone.placeholder
                    }
                }

                PlaceHolderType.IAmNotOperator ->
                    Defaults.userChat.input.notOperator.placeholder

                PlaceHolderType.ScheduledMessage ->
                    Defaults.scheduledMessage.input.placeholder
            }
        }
    }
}
