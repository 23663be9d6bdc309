/*
 * Holds a shared composable lambda that lays out a translated back label in a start-aligned,
 * vertically centred row.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope

object TopicsComposables {
    /**
     * The receiver is SingleLineTextScope, so text comes from that scope, and callers must run the
     * lambda inside one.
     */
    val content: @Composable SingleLineTextScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            text(translate(Defaults.strings.common.back))
        }
    }
}
