/*
 * Holds a lazy list item that shows a section label with 10dp padding on each side. Its title is
 * the same translated string used as the participants top bar title elsewhere in this feature.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object DraroBexComposables {
    internal val content: @Composable LazyItemScope.() -> Unit = {
        val title = translate(Defaults.liveMeetStrings.participants.topBar.title)
        sectionLabel(
            text = title,
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
}
