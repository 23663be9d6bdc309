/*
 * Renders a section label with the translated description label, padded 10 dp on each horizontal
 * side; it draws a text label, not an icon.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val LeadingIconContent: @Composable () -> Unit = {
  sectionLabel(
    translate(Defaults.chatTag().create().descriptionLabel()),
    Modifier.padding(horizontal = 10.dp),
  )
}
