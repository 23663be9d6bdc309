/*
 * Holds label, the scroll-to-bottom text that ScrollToBottomButton shows beside the avatar.
 */
package chat.view

import androidx.compose.runtime.Composable

object ScrollToBottomButtonSingletons {
    val label: @Composable () -> Unit = ScrollToBottomButtonLabel
}
