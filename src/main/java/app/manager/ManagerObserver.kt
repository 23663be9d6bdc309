/*
 * Builds a manager stream from the repository and hands isSameManager to the chain as its check
 * for two Manager values.
 */
package app.manager

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asFlowable
import repository.ManagerRepository

class ManagerObserver(
  private val managerRepository: ManagerRepository,
) {
  fun observeManager(managerId: String): Flowable<Manager> {
    // Skip emissions where none of the compared fields changed
    return managerRepository.observeManager(managerId).filterNotNull().asFlowable().distinctUntilChanged { t1, t2 ->
      isSameManager(t1, t2)
    }
  }

  /**
   * True only when getName, avatar, email, mobile number and the three show-to-front flags all
   * match, so managers that differ in other fields still count as the same.
   */
  private fun isSameManager(t1: Manager, t2: Manager): Boolean {
    return (
      t1.getName() == t2.getName() &&
        t1.avatarUrl == t2.avatarUrl &&
        t1.email == t2.email &&
        t1.mobileNumber == t2.mobileNumber &&
        t1.showDescriptionToFront == t2.showDescriptionToFront &&
        t1.showMobileNumberToFront == t2.showMobileNumberToFront &&
        t1.showEmailToFront == t2.showEmailToFront
      )
  }
}
