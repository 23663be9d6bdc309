/*
 * Holds the thread screen's loading placeholder, a shimmer composable that is exposed read-only
 * through loadingContent.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.compose.runtime.Composable
import chat.view.showShimmer as ChatShimmer

object ThreadScreenSingletonsKt {
    private var threadScreenContent: @Composable () -> Unit = {
        ChatShimmer()
    }

    val loadingContent: @Composable () -> Unit get() = threadScreenContent
}
