/*
 * Turns the repository's manager stream for a channel, observed with false as the second argument,
 * into a stream of active managers fetched anew on each upstream emission. A hand-written Flow
 * wraps the filtered upstream, and its collector swaps each received value for the fetch result
 * before passing it to the downstream collector.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import repository.ManagerRepository

internal class GetManagerSeatsFlowUseCase(
  private val managerRepository: ManagerRepository
) {
  fun observeManagerSeats(channelId: String): Flow<List<Manager>> {
    // Only a change in the number of managers triggers a new fetch.
    return ManagerSeatsFlow(
      managerRepository.observeManagers(channelId, false).distinctUntilChanged { old, new ->
        old.size == new.size
      },
      this,
      channelId
    )
  }

  class ManagerSeatsFlow(
    private val flow: Flow<List<Manager>>,
    private val useCase: GetManagerSeatsFlowUseCase,
    private val channelId: String
  ) : Flow<List<Manager>> {

    override suspend fun collect(collector: FlowCollector<List<Manager>>) {
      flow.collect(ManagerSeatsCollector(collector, useCase, channelId))
    }

    class ManagerSeatsCollector(
      private val result: FlowCollector<List<Manager>>,
      private val useCase: GetManagerSeatsFlowUseCase,
      private val channelId: String
    ) : FlowCollector<List<Manager>> {

      override suspend fun emit(value: List<Manager>) {
        // The received list is ignored: if the count goes from 3 to 4, one fetch runs and only its
        // list is emitted downstream.
        val activeManagers = useCase.managerRepository.fetchActiveManagers(channelId)
        result.emit(activeManagers)
      }

    }
  }
}
