/*
 * Draws the translated new-password title as a section label, inset by 10 dp on both the left and
 * the right through horizontal padding.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object NewPasswordTitlePreview {
  @Composable
  fun Content() {
    sectionLabel(
        Defaults.setPassword.newPasswordTitle.translate(),
        Modifier.padding(horizontal = 10.dp)
    )
  }
}
