/*
 * Declares the actions a message composer accepts. These cover showing or hiding a suggestion
 * overlay, replacing text with an optional selected-chip result, adding or removing media, and
 * showing toasts, dialogs and macro previews. They also cover setting the app and image quality,
 * and clearing focus or media, alongside the composer's observable state.
 */
package draritia

import app.chat.input.SelectedChipResult
import app.chat.input.SendMessageState
import app.chat.input.ShowDialogActionState
import app.chat.input.StateWriter
import app.chat.input.SuggestionState
import app.composer.MacroListItem
import com.dordavel.channel.desk.android.model.api.App
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import media.MediaItem

internal interface ComposeActions2 {

    fun showOverlay(overlayState: SuggestionState)

    fun hide()

    fun replaceText(
        text: CharSequence,
        start: Int,
        end: Int,
        availability: OverlayKeywordAvailability,
    ): SelectedChipResult?

    fun addMediaItems(mediaItems: ImmutableList<MediaItem>)

    fun removeAttachment(id: Long)

    fun setApp(app: App)

    fun showToast(toastState: SendMessageState)

    fun showDialog(dialogState: ShowDialogActionState)

    fun setImageQuality(imageQuality: ImageQuality)

    fun clearFocus()

    fun dismiss()

    fun clearMedia()

    fun setPendingImageQuality(imageQuality: ImageQuality)

    fun showMacroPreview(previewMacroItem: MacroListItem.Macro)

    /**
     * Typed as a read-only StateFlow, so holders of this interface can observe the current
     * StateWriter but cannot emit one.
     */
    val state: StateFlow<StateWriter>
}
