/*
 * Observes a channel's managers and keeps only those whose removed equals false. A filtered list
 * passes on only when its size differs from the previous one, and the result then goes through b.
 */
package channel.setting

import io.channel.desk.android.domain.model.Manager
import iv0.h_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import repository.ManagerRepository
import s01.b

class GetNotDeletedManagersFlowUseCase(
  private val managerRepository: ManagerRepository
) {
  /**
   * For example, if [A, B] becomes [A, C], the size stays 2 and nothing new is emitted.
   */
  fun getNotDeletedManagers(channelId: String?): h_2<List<Manager>> =
    managerRepository.observeManagers(channelId, false)
      .map { managers ->
        managers.filter { it.removed == false }
      }
      .distinctUntilChanged(::sameSize)
      .b()

  // Lists of equal length count as unchanged, so only a change in the number of managers is emitted.
  private fun sameSize(t1: List<*>, t2: List<*>): Boolean =
    t1.size == t2.size

}
