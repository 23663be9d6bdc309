/*
 * Holds the composer's overlay, media picker, macro preview, dialog and toast state in one
 * MutableStateFlow and exposes it read-only as state. Each action method replaces the whole
 * SuppliesState through update with a copy that changes one field, so readers only ever see
 * complete snapshots. replaceText does not touch the flow. It reads the text before a collapsed
 * cursor and returns a SuggestionMatch for a hashtag, mention, emoji, workflow or command trigger,
 * and callers decide what to show, for example through showOverlay.
 */
package draritia

import android.text.SpannedString
import app.chat.input.ChipResult
import app.chat.input.ComposerState
import app.chat.input.InputAction
import app.chat.input.SuggestionMatch
import app.chat.input.SuggestionState
import app.composer.ComposerLimit
import app.composer.MessageDelivery
import app.composer.MobiusConfig
import app.composer.MobiusMediaPickerState
import app.richtext2.BulletMarginSpan
import app.richtext2.TypedTagSpan
import app.extensions.orDefault
import com.dordavel.channel.desk.android.model.api.App
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import media.MediaItem

class SuppliesStateStore (
    private val config: MobiusConfig,
) : ComposeActions {
    /**
     * Starts from the shared SuppliesState.initialState. update may rerun its lambda when calls
     * race, so each lambda below only derives a copy from the current value.
     */
    private val stateFlow = MutableStateFlow(SuppliesState.initialState)
    override val state: StateFlow<ComposerState> = stateFlow.asStateFlow()

    /**
     * Matches a '#' at the start or after whitespace, then the rest of the line if it begins with
     * a non-space character, so spaces may follow inside the match. find returns the first such
     * '#': for "hi #foo bar" the range is 3..10 and group 3 is "foo bar".
     */
    private val hashtagRegex = Regex("(^|(?<=\\s))(#)((?:[^\\s].*)?)")
    private val mentionRegex = run {
        val chars = buildList {
            add('@')
            add(':')
            if (config.features.contains(MobiusConfig.MobiusFeature.Workflow)) {
                add('!')
            }
        }

        Regex("(^|(?<=\\s))([${chars.joinToString("")}])((?!.*\\s).*)")
    }

    /**
     * Anchored at the start of the text: a slash and the non-space run after it, so "/remind me"
     * gives value "remind" and range 0..6.
     */
    private val commandRegex = Regex("^(/(\\S*))")

    /**
     * Returns null when the text does not begin with '/'.
     */
    private fun parseCommand(text: CharSequence): SuggestionMatch.Command? {
        return commandRegex
            .find(text)
            ?.let { regexMatch ->
                val value = regexMatch.groupValues.getOrNull(2) ?: return@let null
                SuggestionMatch.Command(value = value, range = regexMatch.range)
            }
    }

    /**
     * Only changes an open picker: when mediaPickerState is null, the ?. copy keeps it null,
     * unlike setPendingImageQuality.
     */
    override fun setImageQuality(imageQuality: ImageQuality) {
        stateFlow.update { current ->
            current.copy(
                mediaPickerState = current.mediaPickerState?.copy(
                    imageQuality = imageQuality
                )
            )
        }
    }

    override fun hide() {
        stateFlow.update { current ->
            current.copy(
                dialogState = InputAction.Cleared
            )
        }
    }

    /**
     * Returns null unless the selection is collapsed at a position past zero in non-empty text.
     * Checks run in a fixed order: first a hashtag when macros are available, then the @ : !
     * triggers, and only when no trigger character matches, a leading slash command.
     */
    override fun replaceText(text: CharSequence, start: Int, end: Int, availability: OverlayKeywordAvailability): SuggestionMatch? {
        if (start != end || start <= 0 || text.isEmpty()) {
            return null
        }

        // The # and mention triggers are searched only in the text before the cursor, so each term
        // ends at the cursor.
        val beforeCursor = text.substring(0 until start)

        hashtagRegex
            .find(beforeCursor)
            ?.takeIf { availability.isMacroAvailable }
            ?.let { regexMatch ->
                val range = regexMatch.range
                // If a TypedTagSpan or a BulletMarginSpan overlaps the matched range, no hashtag
                // suggestion is offered at all.
                val spannedString = SpannedString.valueOf(text)
                val typedTagSpans = spannedString.getSpans(
                    range.start,
                    range.endInclusive,
                    TypedTagSpan::class.java
                )

                if (typedTagSpans.isNotEmpty()) {
                    return null
                }

                val bulletMarginSpans = spannedString.getSpans(
                    range.start,
                    range.endInclusive,
                    BulletMarginSpan::class.java
                )

                if (bulletMarginSpans.isNotEmpty()) {
                    return null
                }

                // The words after '#' become both the keyword and attendantNames. "foo  bar"
                // splits on runs of whitespace into ["foo","bar"] and rejoins as "foo bar", while
                // a bare '#' gives an empty keyword and an empty list.
                val rawValue = regexMatch.groupValues.getOrNull(3).orEmpty()
                val tokens = if (rawValue.isEmpty()) {
                    emptyList()
                } else {
                    Regex("\\s+")
                        .split(rawValue)
                        .filter { candidate -> candidate.isNotEmpty() }
                }

                return SuggestionMatch.Macro(
                    searchKeyword = tokens.joinToString(" "),
                    range = range,
                    attendantNames = tokens
                )
            }

        // The command fallback reads the whole text, not just beforeCursor, and runs only when no
        // mention trigger matched. A mention match whose prefix is unavailable returns null
        // without trying a command.
        val mentionMatch = mentionRegex.find(beforeCursor)
            ?: return if (availability.isCommandAvailable) parseCommand(text) else null

        val range = mentionMatch.range
        val prefix = mentionMatch.groupValues.getOrNull(2)?.firstOrNull() ?: return null
        val term = mentionMatch.groupValues.getOrNull(3) ?: return null

        // Workflow triggers are only recognised at the very start of the text.
        if (prefix == '!' && range.start != 0) {
            return null
        }

        // A trigger whose range overlaps a TypedTagSpan yields no suggestion.
        val spansInRange = SpannedString.valueOf(text).getSpans(
            range.start,
            range.endInclusive,
            TypedTagSpan::class.java
        )

        if (spansInRange.isNotEmpty()) {
            return null
        }

        // Each prefix maps to its match type only when the matching availability flag is set, and
        // otherwise the result is null.
        return when {
            prefix == '@' && availability.isMentionAvailable -> {
                SuggestionMatch.Mention(searchKeyword = term, range = range)
            }

            prefix == ':' && availability.isEmojiAvailable -> {
                SuggestionMatch.Emoji(keyword = term, range = range)
            }

            prefix == '#' && availability.isMacroAvailable -> {
                SuggestionMatch.Macro(searchKeyword = term, range = range)
            }

            prefix == '!' && availability.isWorkflowAvailable -> {
                SuggestionMatch.Workflow(searchKeyword = term, range = range)
            }

            else -> null
        }
    }

    /**
     * Drops the whole media picker state, including any selection.
     */
    override fun clearFocus() {
        stateFlow.update { current ->
            current.copy(
                mediaPickerState = null
            )
        }
    }

    /**
     * Clears only the macro preview.
     */
    override fun dismiss() {
        stateFlow.update { current ->
            current.copy(
                previewMacroItem = null
            )
        }
    }

    override fun showToast(toastState: ChipResult) {
        stateFlow.update { current ->
            current.copy(
                toastState = toastState
            )
        }
    }

    override fun showDialog(dialogState: InputAction) {
        stateFlow.update { current ->
            current.copy(
                dialogState = dialogState
            )
        }
    }

    /**
     * Replaces the picker's item list without touching selectedMediaItems, and does nothing while
     * mediaPickerState is null.
     */
    override fun addMediaItems(mediaItems: ImmutableList<MediaItem>) {
        stateFlow.update { current ->
            current.copy(
                mediaPickerState = current.mediaPickerState?.copy(
                    mediaItems = mediaItems
                )
            )
        }
    }

    /**
     * Returns early when there is no overlay, so no update runs.
     */
    override fun clearMedia() {
        if (stateFlow.value.overlayState == null) return

        stateFlow.update { current ->
            current.copy(
                overlayState = null
            )
        }
    }

    override fun showOverlay(overlayState: SuggestionState) {
        stateFlow.update { current ->
            current.copy(
                overlayState = overlayState
            )
        }
    }

    /**
     * Only a CommandPopup overlay is affected, and with any other overlay or none the current
     * state is kept. With filter A, setApp(A) sets it to null and setApp(B) sets it to B.
     */
    override fun setApp(app: App?) {
        stateFlow.update { current ->
            (current.overlayState as? SuggestionState.CommandPopup)?.let { command ->
                current.copy(
                    overlayState = command.copy(
                        // Choosing the already selected app clears the filter.
                        commandPopupFilter = if (command.commandPopupFilter != app) app else null
                    )
                )
            } ?: current
        }
    }

    override fun showMacroPreview(previewMacroItem: MessageDelivery.Macro) {
        stateFlow.update { current ->
            current.copy(
                previewMacroItem = previewMacroItem
            )
        }
    }

    /**
     * Always installs a fresh picker with empty item and selection lists, discarding any earlier
     * picker state.
     */
    override fun setPendingImageQuality(imageQuality: ImageQuality) {
        stateFlow.update { current ->
            current.copy(
                mediaPickerState = MobiusMediaPickerState(
                    mediaItems = persistentListOf(),
                    selectedMediaItems = persistentListOf(),
                    imageQuality = imageQuality
                )
            )
        }
    }

    /**
     * Toggles the item with this mediaId in the selection: a selected item is removed, and an
     * unselected one is looked up in mediaItems and appended. Because update is inline, a return
     * inside its lambda leaves removeAttachment with the state unchanged.
     */
    override fun removeAttachment(id: Long) {
        stateFlow.update { current ->
            val pickerState = current.mediaPickerState ?: return
            val selectedItems = pickerState.selectedMediaItems
            val selectedItem = selectedItems.firstOrNull { it.mediaId == id }

            // Adding is refused once 20 or more items are selected. The selection stays as it is
            // and the ExceedAttachmentLimit dialog is shown instead, while removing still works at
            // the limit.
            if (selectedItem == null && selectedItems.size.orDefault(0) >= 20) {
                return@update current.copy(
                    dialogState = InputAction.ExceedAttachmentLimit(
                        ComposerLimit.File
                    )
                )
            }

            val updatedSelection = if (selectedItem == null) {
                // An id found in neither list is ignored.
                val itemToAdd = pickerState.mediaItems.firstOrNull { it.mediaId == id }
                    ?: return

                buildList {
                    addAll(selectedItems)
                    add(itemToAdd)
                }
            } else {
                // Removes every selected entry with this id.
                selectedItems.filter { it.mediaId != id }
            }

            current.copy(
                mediaPickerState = pickerState.copy(
                    selectedMediaItems = updatedSelection.toImmutableList()
                )
            )
        }
    }

}
