/*
 * Holds two composable lambdas that show the default notice text. One is a section label with the
 * translated notice title, padded 10dp on each side. The other is single-line text with the
 * translated notice body, in the theme's default text colour.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionLabel3
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScopeInstance
import app.ui.theme.BezierTheme

internal object TranslationEditorComposables {

    val spacedTextComposable = @Composable {
        SectionLabel3(
            text = Defaults.defaultHv2.notice.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * This is a stored lambda value rather than a function, so translate() runs again each time
     * the lambda is invoked during composition.
     */
    val inputFieldComposable = @Composable {
        SingleLineTextScopeInstance.text(
            text = Defaults.defaultHv2.notice.body.translate(),
            color = BezierTheme.colorsV3.textDefault,
        )
    }
}
