/*
 * Returns the translated suffix attached to the chat label as a composable lambda that yields a
 * String. It follows the same group and trace pattern as the label and subtitle lookups, with a
 * different key.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Composable lambda resolving the chat label suffix string.
 */
internal object ChatSuffixStringFactory : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceGroup(1116714844)
        if (isTraceInProgress()) traceEventStart(1116714844, changed, -1, "com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatContainer.kt:319)")
        // Reads the suffix through the label entry, so it depends on the same label defaults as
        // the label lookup.
        val value = translate(Defaults.chat().label().suffix(), composer, 6)
        if (isTraceInProgress()) traceEventEnd()
        // Both trace calls are guarded identically, so a trace that was started is always ended
        // before the group closes.
        composer.endReplaceGroup()
        return value
    }
}
