/*
 * Returns the translated hint for the same icon entry whose label is resolved separately, as a
 * composable lambda that yields a String. The lookup sits in a replace group, and trace events are
 * emitted only while tracing is on.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Composable lambda resolving the icon hint string.
 */
internal object ChatIconHintStringFactory : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceGroup(1682611024)
        if (isTraceInProgress()) traceEventStart(1682611024, changed, -1, "com.dordavel.channel.desk.android.presentation.common.chat.ChatContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatContainer.kt:347)")
        // Shares the icon section, group and entry path with the icon label lookup and reads only
        // the hint.
        val value = translate(Defaults.iconSection().group().entry().hint(), composer, 6)
        if (isTraceInProgress()) traceEventEnd()
        // The group is closed after the guarded trace end so start and end calls stay paired.
        composer.endReplaceGroup()
        return value
    }
}
