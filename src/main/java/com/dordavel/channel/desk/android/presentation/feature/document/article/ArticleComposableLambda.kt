/*
 * Holds a reusable composable lambda that shows the translated article title as single-line text.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ArticleComposableLambda {
    // Title content of the article screen's global navigation.
    val navigationTitle: @Composable SingleLineTextScope.() -> Unit = {
        text(translate(Defaults.strings().document().article().title()))
    }
}
