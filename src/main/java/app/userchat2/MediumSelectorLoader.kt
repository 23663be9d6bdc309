/*
 * Runs the call-number check and the medium fetch side by side in the given scope. It returns both
 * results as a pair.
 */
package app.userchat2

import com.dordavel.channel.desk.android.model.api.Medium
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 并行加载：
 * 1. 是否有多个 call-numbers
 * 2. Medium 列表
 */
internal suspend fun UserChatViewModel.MediumSelectorLoader(
  scope: CoroutineScope,
): Pair<Boolean, List<Medium>> {
  // Both jobs are started before either is awaited, so they run at the same time.
  val callNumberCheckJob = scope.async { MultipleCallNumbersChecker() }
  val mediumsJob = scope.async { MediumsLoader() }
  return callNumberCheckJob.await() to mediumsJob.await()
}
