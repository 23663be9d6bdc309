/*
 * Holds composable lambdas as object fields so each is created once, and every use gets the same
 * instance, wrapping the history screen's title and content.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope

object ChatHistoryScreenSingletons {
    val navigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        ChatHistoryScreenNavigation()
    }
    private val contentLambda: @Composable () -> Unit = {
        ChatHistoryScreenContent()
    }
}
