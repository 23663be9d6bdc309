/*
 * Shows every message emitted by the view model's errorFlow2 as a toast carrying the
 * idBlockLowerG1 icon.
 */
package directchat

import android.content.Context
import app.resources.ResourceIdsB
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast

internal suspend fun ChatErrorFlowJob(
  viewModel: DirectChatViewModel,
  context: Context,
) {
  viewModel.errorFlow2.collect {
    Toast.show(context, it, Toast.ResourceIcon(ResourceIdsB.idBlockLowerG1))
  }
}
