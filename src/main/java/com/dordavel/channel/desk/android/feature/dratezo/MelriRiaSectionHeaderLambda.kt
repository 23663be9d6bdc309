/*
 * Draws the header of the managers section with the desk theme's header background, 10dp
 * horizontal padding and 8dp top padding. The Int passed to the lazy item lambda is never read, so
 * every index gets the same header.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as ListHeader
import app.ui.text.TranslationKeys as CommonString
import app.ui.text.localizedString as localizedStringResource
import app.ui.theme.BezierTheme as DeskTheme

internal val MelriRiaSectionHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
    ListHeader(
        localizedStringResource(CommonString.manager.sectionHeader),
        Modifier
            .background(DeskTheme.colors.headerBackground)
            .padding(horizontal = 10.dp)
            .padding(top = 8.dp)
    )
}
