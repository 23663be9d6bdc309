/*
 * Starts six sibling coroutines in the receiver scope, one per view model stream. Each collector
 * runs independently, and cancelling that scope stops them all. Each launch returns at once, so
 * the function ends without waiting for any collector.
 */
package app.zalsania

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.zalsaNiaLaunchCoroutine(
	viewModel: ZalsaNiaViewModel,
	context: Context,
	activity: Activity?,
	launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
	scope: CoroutineScope,
	dialogController: DialogController
) {
	launch {
		PermissionActionCollectorBlock(viewModel, context)(this)
	}

	launch {
		ActivityLaunchCollectorBlock(viewModel, activity, launcher)(this)
	}

	launch {
		SuccessToastCollectorBlock(viewModel, context)(this)
	}

	launch {
		SectionTitleToastCollectorBlock(viewModel, context)(this)
	}

	launch {
		ActivityCollectBlock(viewModel, activity, scope)(this)
	}

	launch {
		// collect suspends for the flow's whole life, so it needs its own launch to keep from
		// holding up anything after it.
		viewModel.directChatFlow.collect(DialogResultCollector(dialogController, viewModel))
	}
}
