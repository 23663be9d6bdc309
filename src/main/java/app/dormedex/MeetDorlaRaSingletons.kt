/*
 * Holds composable lambdas that are created once and reused: one draws nothing, and the other
 * draws HeaderMessageBanner as a lazy-list item.
 */
package app.dormedex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dorlara.ui.MeetDorlaRaHeaderMessageBanner as HeaderMessageBanner

internal object MeetDorlaRaSingletons {
    val emptyContent: @Composable () -> Unit = {}

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        HeaderMessageBanner()
    }
}
