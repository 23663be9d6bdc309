/*
 * Renders a section label with the translated name label, padded 10 dp left and right like the
 * description and color labels.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val SecondaryIconContent: @Composable () -> Unit = {
  sectionLabel(
    translate(Defaults.chatTag().create().nameLabel()),
    Modifier.padding(horizontal = 10.dp),
  )
}
