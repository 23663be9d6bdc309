/*
 * Returns the translated label of an icon entry as a composable lambda that yields a String. The
 * lookup follows the icon section, then the group, then the entry, inside its own replace group
 * with optional tracing.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Composable lambda resolving the icon label string.
 */
internal object ChatIconLabelStringFactory : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceGroup(887806887)
        if (isTraceInProgress()) traceEventStart(887806887, changed, -1, "com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatContainer.kt:340)")
        // The path is icon section, group, entry, label; the hint lookup uses the same entry with
        // a different field.
        val value = translate(Defaults.iconSection().group().entry().label(), composer, 6)
        if (isTraceInProgress()) traceEventEnd()
        // Ending the group after the trace keeps the nesting order: group start, trace start,
        // trace end, group end.
        composer.endReplaceGroup()
        return value
    }
}
