/*
 * Returns the translated chat subtitle as a composable lambda that yields a String. It wraps the
 * translation lookup in a replace group and emits trace events only while tracing is active.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Composable lambda resolving the chat subtitle string.
 */
internal object ChatSubtitleStringFactory : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceGroup(798346395)
        if (isTraceInProgress()) traceEventStart(798346395, changed, -1, "com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatContainer.kt:312)")
        // The subtitle comes from the same chat defaults as the label but resolves a separate
        // entry.
        val value = translate(Defaults.chat().subtitle(), composer, 6)
        if (isTraceInProgress()) traceEventEnd()
        // The group must be ended on every path before returning, or the composer's group stack
        // stays unbalanced.
        composer.endReplaceGroup()
        return value
    }
}
