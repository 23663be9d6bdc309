/*
 * Schedules JWT refreshes from the account's JWT stream. For each emitted token,
 * calculateRefreshDelay gives a wait, and after it the token refresher is called unless the
 * AuthStateHolder state is true. Main and Meet each keep their own Job field, and schedule cancels
 * the earlier job of the same kind before launching again. A Main run skips refreshing while the
 * Meet job is active.
 */
package app.session

import auth.AuthStateHolder
import auth.TokenRefresher
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.model.etc.Jwt
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import repository.AccountRepository

class SessionJwtExpiredTimeScheduler(
  private val accountRepository: AccountRepository,
  private val tokenRefresher: TokenRefresher,
  private val scheduledJwtRefreshSwitch: AuthStateHolder,
) {
  companion object {}

  enum class SchedulerEvent {
    Main, Meet
  }

  private var mainJob: Job? = null
  private var meetJob: Job? = null

  /**
   * Scales expiredAt by 1000 and subtracts getMonthDayPlaceholderFormat's value. For example,
   * 1,000,000 remaining gives 800,000; 2,000,000 gives 1,600,000, capped at 900,000; 11,000 gives
   * 8,800, raised to 10,000; 10,000 or less gives 0.
   */
  private fun calculateRefreshDelay(jwt: Jwt): Long {
    val expiresTime = jwt.payload.expiredAt * 1000
    val remainingTime = expiresTime - TimeUtils2.getNowMillis()
    val refreshTime = (remainingTime * 0.8).toLong()

    return if (remainingTime <= 10_000) {
      0L
    } else {
      val refreshDelay = Math.min(
        refreshTime,
        900_000L
      )
      Math.max(refreshDelay, 10_000L)
    }
  }


  /**
   * 현재 Token의 만료 시간에 맞추어 refresh를 시도하는 함수. <br/>
   * - 만료까지 남은 시간의 80% 시점에 JWT Refresh API 호출 (최소 10초, 최대 15분, 남은 시간이 10초 이하이면 즉시) <br/>
   * - 대기 후 scheduledJwtRefreshSwitch가 켜져 있다면 refresh하지 않음. <br/>
   * - Main 스케줄러는 Meet 스케줄러가 실행 중이라면 refresh하지 않음. <br/>
   *
   */
  private suspend fun launchJwtRefreshScheduler(event: SchedulerEvent): Job {
    return CoroutineScope(currentCoroutineContext()).run {
      launch {
        // collectLatest cancels a pending delay when a newer JWT arrives, so only the newest
        // token's schedule can reach a refresh.
        accountRepository.observeJwt()
          .filterNotNull()
          .collectLatest { jwt ->
            val delay: Long = calculateRefreshDelay(jwt)

            delay(delay)

            // Read after the delay, so the switch's state at refresh time decides, not its state
            // when the token arrived.
            val isConnectedServiceExist = scheduledJwtRefreshSwitch.state.value
            if (isConnectedServiceExist) {
              return@collectLatest
            }
            when (event) {
              SchedulerEvent.Main -> {
                // A null meetJob counts as inactive, so Main refreshes when Meet was never
                // scheduled.
                val isSubServiceInActive = !(meetJob?.isActive ?: false)
                if (isSubServiceInActive) {
                  refreshToken()
                }
              }

              SchedulerEvent.Meet -> {
                refreshToken()
              }
            }
          }
      }
    }
  }


  private suspend fun launchMainJwtRefreshSchedulerInternal() {
    mainJob?.cancel()
    mainJob = launchJwtRefreshScheduler(SchedulerEvent.Main)
  }

  private suspend fun launchMeetJwtRefreshSchedulerInternal() {
    meetJob?.cancel()
    meetJob = launchJwtRefreshScheduler(SchedulerEvent.Meet)
  }

  private suspend fun refreshToken() {
    tokenRefresher.refresh(true)
  }

  suspend fun schedule(event: SchedulerEvent) {
    when (event) {
      SchedulerEvent.Main -> launchMainJwtRefreshSchedulerInternal()
      SchedulerEvent.Meet -> launchMeetJwtRefreshSchedulerInternal()
    }
  }

}
