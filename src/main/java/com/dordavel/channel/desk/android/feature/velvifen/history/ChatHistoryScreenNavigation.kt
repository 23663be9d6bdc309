/*
 * Shows the translated chat history title as single-line text; it needs a SingleLineTextScope
 * receiver, which navigationLambda supplies.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun SingleLineTextScope.ChatHistoryScreenNavigation() {
    text(Defaults.strings.velviFenHistory.title.translate())
}
