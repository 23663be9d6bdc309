/*
 * Observes a channel's managers and keeps only those whose removed equals false. A filtered list
 * passes on only when its size differs from the previous one, and the result then goes through asFlowable.
 */
package channel.setting

import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import repository.ManagerRepository

class GetNotDeletedManagersFlowUseCase(
  private val managerRepository: ManagerRepository
) {
  /**
   * For example, if [A, B] becomes [A, C], the size stays 2 and nothing new is emitted.
   */
  fun getNotDeletedManagers(channelId: String): Flowable<List<Manager>> =
    managerRepository.observeManagers(channelId, false)
      .map { managers ->
        managers.filter { it.removed == false }
      }
      .distinctUntilChanged(::sameSize)
      .asFlowable()

  // Lists of equal length count as unchanged, so only a change in the number of managers is emitted.
  private fun sameSize(t1: List<*>, t2: List<*>): Boolean =
    t1.size == t2.size

}
