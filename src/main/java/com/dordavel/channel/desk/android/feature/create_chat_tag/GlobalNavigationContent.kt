/*
 * Emits the translated create-tag title as single-line text through the receiver scope's text
 * function.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val GlobalNavigationContent: @Composable SingleLineTextScope.() -> Unit = {
  Text(translate(Defaults.chatTag().create().title()))
}
