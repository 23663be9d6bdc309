/*
 * Picks the call filter icon tint: the theme's primary color while the opened call chat filter is
 * on and secondary otherwise, read in composition so it follows the theme.
 */
package app.userchat.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

internal class ChatColorProvider(val openedCallChatFilterEnabled: Boolean) {
    @Composable
    fun getContentColor(): Color {
        return if (openedCallChatFilterEnabled) BezierTheme.colors.primary else BezierTheme.colors.secondary
    }
}
