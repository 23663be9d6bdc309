/*
 * Holds shared composable slots for the section edit screen: a padded section label as title, a
 * navigation bar title and a message label, each translated when composed.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.ui.text.Strings
import app.ui.text.translate
import app.compose.text.SingleLineTextScope

internal object ChatSectionModificationComposables {
    val titleContent = @Composable {
        SectionLabel(
            Strings.chatSection().label().resource().translate(),
            Modifier.padding(horizontal = 10.dp)
        )
    }
    /**
     * Runs as an extension on SingleLineTextScope, so the caller supplies the scope and this only
     * sets its text.
     */
    val globalNavigationContent: @Composable SingleLineTextScope.() -> Unit = {
        text(Strings.chatSection().title().resource().translate())
    }
    val labelContent = @Composable {
        Text(Strings.common().message().resource().translate())
    }
}
