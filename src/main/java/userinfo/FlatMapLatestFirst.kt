/*
 * Emits every value from loadUserInfo for the given InitialData into the collector, returning
 * once that flow completes.
 */
package userinfo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestFirst(private val viewModel: UserInfoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: UserInfoViewModel.InitialData) =
        collector.emitAll(viewModel.loadUserInfo(value))
}
