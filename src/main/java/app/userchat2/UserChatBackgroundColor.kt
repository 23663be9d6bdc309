/*
 * Builds the chat screen background as a linear gradient between two fixed colors, creating a new
 * brush on every call.
 */
package app.userchat2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object UserChatBackgroundColor {
    @Composable
    fun backgroundColor(): Brush {
        val listOf = listOf(Color(4285753599.toLong()), Color(4291787775.toLong()))
        return Brush.Companion.linearGradient(listOf)
    }
}
