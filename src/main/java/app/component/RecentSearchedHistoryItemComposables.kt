/*
 * Keeps the leading-icon lambda for recent-search rows as one shared instance.
 */
package app.component

import androidx.compose.runtime.Composable

object RecentSearchedHistoryItemComposables {

    val iconLambda: @Composable () -> Unit = {
        RecentSearchedHistoryIconLambda.render()
    }
}
