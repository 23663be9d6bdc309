/*
 * Returns the translated chat label as a composable lambda that yields a String. The lookup runs
 * inside its own replace group with optional tracing, so it can be invoked from a composition like
 * any composable call.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Composable lambda resolving the chat label string.
 */
internal object ChatLabelStringFactory : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceGroup(943003876)
        // The start and end trace calls are guarded by the same check, so they only run while a
        // trace is being recorded.
        if (isTraceInProgress()) traceEventStart(943003876, changed, -1, "com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatContainer.kt:305)")
        val value = translate(Defaults.chat().label(), composer, 6)
        if (isTraceInProgress()) traceEventEnd()
        // Closing the group before returning keeps the composer's group nesting balanced with the
        // start call above.
        composer.endReplaceGroup()
        return value
    }
}
