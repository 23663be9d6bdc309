/*
 * Relays the values of managerAvatarUrlUseCase, observed by the state's manager id alone, into an
 * untyped nullable collector until the flow completes.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class MessageFlatMap(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, managerBadgeProfile: ChannelIdState) {
        collector.emitAll(viewModel.managerAvatarUrlUseCase.observe(managerBadgeProfile.managerId))
    }
}
