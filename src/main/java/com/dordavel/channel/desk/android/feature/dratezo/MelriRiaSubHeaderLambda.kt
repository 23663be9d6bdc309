/*
 * Draws the invite-manager sub header with the same background and padding as the section header,
 * differing only in its localized text. The lazy item's Int argument is never read, so the output
 * does not depend on position.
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

internal val MelriRiaSubHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
    ListHeader(
        localizedStringResource(CommonString.invite.manager.header),
        Modifier
            .background(DeskTheme.colors.headerBackground)
            .padding(horizontal = 10.dp)
            .padding(top = 8.dp)
    )
}
