/*
 * Applies a visited tab to snippetState. A channel id and a tab are joined into a key. The key is
 * passed to snippetState.O with a control setup lambda, but only when the id equals q() of
 * s_2.Z.a(snippetState.F()) and the key differs from snippetState.D()?.q().
 */
package com.dordavel.channel.desk.android.feature.main2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import l7.f0_2
import l7.s_2
import l7.v_2
import l7.y

class TabStateSync(
    private val snippetState: v_2,
) {
    suspend operator fun invoke(data: Pair<String, VisitedTabType>) {
        val channelId = data.first
        // For channel "42" and a tab whose value is "t", the key is "42/t".
        val viewKey = "$channelId/${data.second.value}"
        val visibleViewKey = s_2.Z.a(snippetState.F()).q()
        val visibleControl = s_2.Z.a(snippetState.F()).n()
        if (channelId != visibleViewKey) return
        if (snippetState.D()?.q() == viewKey) return
        try {
            snippetState.O(viewKey) { control ->
                configureTabsSelected(visibleControl, control)
            }
        } catch (e: IllegalStateException) {
            // A failed first attempt is retried once with i(false) in place of i(true), and the
            // exception is reported rather than rethrown.
            snippetState.O(viewKey) { control ->
                configureTabsUnselected(visibleControl, control)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun configureTabsSelected(tabLayoutId: Int, control: y) {
        control.c(tabLayoutId) { tab -> enableTab(tab) }
        control.f(true)
        control.i(true)
    }

    private fun configureTabsUnselected(tabLayoutId: Int, control: y) {
        control.c(tabLayoutId) { tab -> enableTab(tab) }
        control.f(true)
        control.i(false)
    }

    private fun enableTab(tab: f0_2) {
        tab.d(true)
    }
}
