/*
 * Collects startChatActions with a ManagerSheetEmitter, so each new-chat event opens a chat for
 * the given channel manager's channel and manager ids.
 */
package app.presentation.group

import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity

internal suspend fun ManagerSheetCollector(
  viewModel: GroupViewModel,
  snippetState: ComponentActivity,
  channelManager: ChannelManagerEntity,
) {
  viewModel.startChatActions
    .collect(ManagerSheetEmitter(snippetState = snippetState, channelManager = channelManager))
}
