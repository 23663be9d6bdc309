/*
 * Keeps one composable lambda that draws a single line of the translated general notice text in
 * the theme's text color. getComposableContent returns that same instance on every call instead of
 * building a new lambda.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as I18n
import app.ui.text.translate
import app.compose.text.SingleLineTextScope
import app.ui.theme.BezierTheme

object ZalnoRaComposableSingletons {
    private val composableContent: @Composable (SingleLineTextScope.() -> Unit) = {
        text(
            text = I18n.general
                .notice
                .translate(),
            color = BezierTheme.getColorsV3()
                .text,
        )
    }

    fun getComposableContent(): @Composable (SingleLineTextScope.() -> Unit) {
        return composableContent
    }
}
