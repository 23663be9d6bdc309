/*
 * Suspends while collecting startChatActions, launching a chat for each event under the given
 * channel manager.
 */
package directchat

import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity

suspend fun DirectChatViewModel.openChannel(
    activity: ComponentActivity,
    channelManager: ChannelManagerEntity
) {
    startChatActions.collect(ChannelOpenCollector(activity, channelManager))
}
