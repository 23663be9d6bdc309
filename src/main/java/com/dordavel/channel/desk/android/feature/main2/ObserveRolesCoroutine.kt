/*
 * Turns each permission change for the current manager state into a RoleChanged bus post,
 * suspending until collection ends.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveRolesCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // transformLatest cancels the previous permission observation when a newer state arrives,
        // so only the latest channel and manager pair is watched.
        viewModel.observeManagerState().distinctUntilChanged()
            .transformLatest<ChannelIdState, Unit> { managerBadgeState ->
                AccountSwitchFlatMapCollector(viewModel).invoke(
                    this,
                    managerBadgeState
                )
            }
            .collect(RoleChangedCollector)
    }
}
