/*
 * Collects createChatEvent with an ActivityLaunchCollector that shares this block's activity and
 * launcher, so each emitted boolean becomes a join or create launch. The call suspends until the
 * flow completes.
 */
package app.zalsania

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope

internal class ActivityLaunchCollectorBlock(
    private val viewModel: ZalsaNiaViewModel,
    private val activity: Activity?,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.getJoinGroupResultFlow().collect(ActivityLaunchCollector(viewModel, activity, launcher))
    }
}
