/*
 * Hands each activityEvent emission to an ActivityEventCollector built from the activity, the
 * stored scope and the view model, suspending while the flow is active.
 */
package app.zalsania

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

internal class ActivityCollectBlock(
    private val viewModel: ZalsaNiaViewModel,
    private val activity: Activity?,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.getChatOpenFlow().collect(ActivityEventCollector(activity, scope, viewModel))
    }
}
