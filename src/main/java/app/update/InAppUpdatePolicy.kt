/*
 * Decides whether to prompt for an in-app update from its priority and the time since the last
 * prompt, both kept in preferences. The public entry reads the clock, and the check takes an
 * explicit time.
 */
package app.update

import java.util.concurrent.TimeUnit
import repository.AppPreferences

class InAppUpdatePolicy(
  private val preferenceRepository: AppPreferences,
) {
  /**
   * Used only right after the schedule restarts: priorities 2 to 5 prompt at once, and all others
   * never do.
   */
  private fun isForcedPriority(priority: Int): Boolean =
    when (priority) {
      0, 1 -> false
      2, 3, 4, 5 -> true
      else -> false
    }

  fun shouldShowInAppUpdate(inAppUpdatePriority: Int): Boolean =
    checkInAppUpdateDue(inAppUpdatePriority, System.currentTimeMillis())

  fun checkInAppUpdateDue(inAppUpdatePriority: Int, currentTime: Long): Boolean {
    val lastSyncTime = preferenceRepository.getLastSyncTime()
    // A different stored version code restarts the schedule
    if (preferenceRepository.getLastVersionCode() != 451) {
      preferenceRepository.setLastSyncTime(currentTime)
      preferenceRepository.setLastVersionCode(451)
      return isForcedPriority(inAppUpdatePriority)
    }

    // Example: priority 3, last sync at 0, now 172,800,000 ms (two days) makes the elapsed time
    // equal to the limit, so the update is due.
    val elapsedTime = currentTime - lastSyncTime

    val isDue = when (inAppUpdatePriority) {
      0, 1 -> false
      2 -> elapsedTime >= TimeUnit.DAYS.toMillis(7)
      3 -> elapsedTime >= TimeUnit.DAYS.toMillis(2)
      4 -> elapsedTime >= TimeUnit.DAYS.toMillis(1)
      5 -> true
      else -> false
    }

    // Only a prompt resets the timer, so checks that are not due do not delay the next one.
    if (isDue) {
      preferenceRepository.setLastSyncTime(currentTime)
    }

    return isDue
  }
}
