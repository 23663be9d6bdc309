/*
 * Builds the articles top bar content once and keeps it in an object, so every use shares one
 * lambda showing the translated navigation title as single-line text.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ArticlesScreenSingletons {
    val topBarContent: @Composable SingleLineTextScope.() -> Unit =
        ArticlesScreenLambda.renderTopBar()
}

internal object ArticlesScreenLambda {
    fun renderTopBar(): @Composable SingleLineTextScope.() -> Unit = {
        SingleLineTextScope.text(Defaults.articles.navigation.title.translate(), scope = this)
    }
}
