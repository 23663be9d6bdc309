/*
 * Applies a visited tab to snippetState. A channel id and a tab are joined into a key. The key is
 * passed to snippetState.navigate with a control setup lambda, but only when the id equals the route
 * of the graph's start destination and the key differs from snippetState.currentDestination?.route.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class TabStateSync(
    private val snippetState: NavHostController,
) {
    suspend operator fun invoke(data: Pair<String, VisitedTabType>) {
        val channelId = data.first
        // For channel "42" and a tab whose value is "t", the key is "42/t".
        val viewKey = "$channelId/${data.second.value}"
        val visibleViewKey = snippetState.graph.findStartDestination().route
        val visibleControl = snippetState.graph.findStartDestination().id
        if (channelId != visibleViewKey) return
        if (snippetState.currentDestination?.route == viewKey) return
        try {
            snippetState.navigate(viewKey) { control ->
                configureTabsSelected(visibleControl, control)
            }
        } catch (e: IllegalStateException) {
            // A failed first attempt is retried once with restoreState false in place of true, and the
            // exception is reported rather than rethrown.
            snippetState.navigate(viewKey) { control ->
                configureTabsUnselected(visibleControl, control)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun configureTabsSelected(tabLayoutId: Int, control: NavOptionsBuilder) {
        control.popUpTo(tabLayoutId) { tab -> enableTab(tab) }
        control.launchSingleTop = true
        control.restoreState = true
    }

    private fun configureTabsUnselected(tabLayoutId: Int, control: NavOptionsBuilder) {
        control.popUpTo(tabLayoutId) { tab -> enableTab(tab) }
        control.launchSingleTop = true
        control.restoreState = false
    }

    private fun enableTab(tab: PopUpToBuilder) {
        tab.saveState = true
    }
}
