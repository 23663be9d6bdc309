/*
 * Renders the translated chat section reorder title as single-line text, callable only inside a
 * SingleLineTextScope.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope

@Composable
fun SingleLineTextScope.ValreToNavigationContent() {
    Text(
        text = translate(Defaults.chatSection.reorder.title),
    )
}
