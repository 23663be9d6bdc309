/*
 * Renders the translated description placeholder string from the chat-tag create defaults as plain
 * Text.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val HintTextContent: @Composable () -> Unit = {
  Text(translate(Defaults.chatTag().create().descriptionPlaceholder()))
}
