/*
 * Suspends collecting the view model's editItemFlow, handing each emitted item to
 * ActionDialogCollector.
 */
package directchat

import android.content.Context
import androidx.activity.ComponentActivity

internal suspend fun DirectChatFlowJob(
  viewModel: DirectChatViewModel,
  dialogs: ComponentActivity,
  context: Context,
) {
  viewModel.editItemFlow.collect(ActionDialogCollector(dialogs, context, viewModel))
}
