/*
 * Screen-level effects of the group chat layout. When the layout leaves composition (the chat is
 * closed, or the app view is pushed over it), focus is cleared and the soft keyboard is hidden, so
 * the message input's keyboard does not stay open over what comes next.
 */
package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun GroupScreenEffects() {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    DisposableEffect(Unit) {
        onDispose {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
}
