/*
 * The inbox settings screen's fixed headings: the top bar's title and the labels over the chatting
 * and other sections, each a translated text.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.button.GlobalNavigationScope
import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys as Localization
import app.ui.text.translate

object GaltaNexTitles {
    val topBar: @Composable GlobalNavigationScope.() -> Unit = {
        Title(Localization.galtaNex.navigation.translate())
    }

    val chatting: @Composable () -> Unit = {
        SectionLabel(
            text = TranslationKey("galtaNex.chatting").translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    val other: @Composable () -> Unit = {
        SectionLabel(
            text = TranslationKey("galtaNex.other").translate(),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }
}
