/*
 * Suspends collecting the view model's editItemFlow, handing each emitted item to
 * ActionDialogCollector.
 */
package directchat

import android.content.Context
import androidx.activity.v_2

internal suspend fun DirectChatFlowJob(
  viewModel: DirectChatViewModel,
  dialogs: v_2,
  context: Context,
) {
  viewModel.editItemFlow.collect(ActionDialogCollector(dialogs, context, viewModel))
}
