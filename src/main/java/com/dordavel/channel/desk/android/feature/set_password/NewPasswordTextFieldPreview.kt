/*
 * Draws the translated new-password description string as single-line text in the caption style,
 * with no state or input handling.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import typography.CaptionStyle
import app.compose.text.SingleLineTextScopeInstance

object NewPasswordTextFieldPreview {
  @Composable
  fun Content() {
    SingleLineTextScopeInstance.text(
        text = Defaults.setPassword.newPassword.description.translate(),
        style = CaptionStyle
    )
  }
}
