/*
 * Hosts the search screen for picking managers for a new meeting: onCreate renders it in the
 * Bezier theme with the inherited channelId and managerId, the activity-scoped view model, and a
 * close callback that finishes the activity.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import androidx.activity.viewModels
import app.activity.base.bezierThemeContent

internal class SearchingManagerForNorroTraActivity :
    SearchingManagerForNorroTraInjectorBase() {

    private val viewModel: SearchingManagerForNorroTraViewModel by viewModels()

    override fun onCreate(): Boolean {
        bezierThemeContent {
            SearchingManagerForNorroTraScreen(
                channelId = channelId,
                managerId = managerId,
                onBackPress = ::finish,
                viewModel = viewModel,
            )
        }
        return true
    }
}
