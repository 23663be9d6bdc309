/*
 * Decides what sits in the composer's input slot. While loading, it shows a skeleton. Otherwise it
 * reads the current block state and shows either the blocked banner or the live text input. Every
 * callback and the text watcher are forwarded untouched to whichever child is chosen.
 */
package app.inputui

import android.net.Uri
import android.text.Spannable
import android.text.TextWatcher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.chat.input.ComposerTextState
import app.chat.input.SendAvailability

@Composable
public fun MobiusTextInputContent(
    state: State<ComposerTextState>,
    textWatcher: TextWatcher,
    myManagerId: String,
    onTextChange: (Spannable, selectionStart: Int, selectionEnd: Int) -> Unit,
    onSnapshotRestored: (Spannable, selectionStart: Int, selectionEnd: Int) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onEnter: () -> Unit,
    onCustomInputAvailableBannerClick: () -> Unit,
    onCodeBlockEditClick: (String) -> Unit,
    onImagePaste: ((List<Uri>) -> Unit),
    modifier: Modifier = Modifier,
    minLine: Int? = null,
    enabled: Boolean = false,
    isLoading: Boolean = false,
) {
    // The loading check runs before `state.value` is read, so during loading this composable
    // doesn't subscribe to text-state changes.
    if (isLoading) {
        MobiusTextInputSkeleton(modifier = modifier)
        return
    }

    // Reading `state.value` here recomposes this function whenever the composer state changes,
    // which lets it switch between banner and input as availability flips.
    when (val blockType = state.value.blockType) {
        is SendAvailability.Disabled -> {
            MobiusInputBlock(blockType, onCustomInputAvailableBannerClick, modifier)
        }

        SendAvailability.Enabled -> {
            // The input receives the `State` holder itself rather than its value, so it can read
            // the latest text on its own. Note that `enabled` defaults to false unless the caller
            // passes it.
            ComposerTextInput(
                modifier = modifier.fillMaxWidth(),
                text = state,
                minLines = minLine,
                watcher = textWatcher,
                myManagerId = myManagerId,
                onTextChange = onTextChange,
                onSnapshotRestored = onSnapshotRestored,
                onEnter = onEnter,
                onCodeBlockEditClick = onCodeBlockEditClick,
                onFocusChanged = onFocusChanged,
                onImagePaste = onImagePaste,
                enabled = enabled,
            )
        }
    }
}
