/*
 * Activity that shows the chat section icon screen inside the Bezier theme and closes itself when
 * that screen asks to close.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.activity.base.bezierThemeContent

class ChatSectionIconActivity : ChatSectionIconBaseActivity() {
    override fun onCreate(): Boolean {
        // Sets the themed Compose content; true is returned as the result of the base class's
        // create hook.
        bezierThemeContent(content = composableContent())
        return true
    }

    private fun composableContent(): @Composable () -> Unit {
        return {
            val channelId = channelId
            // Keyed on the activity, so the same close callback is kept across recompositions;
            // invoking it calls finish().
            val onClose = remember(this@ChatSectionIconActivity) {
                { finish() }
            }

            ChatSectionIconScreen(
                channelId = channelId,
                onBackPress = onClose
            )
        }
    }
}
