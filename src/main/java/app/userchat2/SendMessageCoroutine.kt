/*
 * Suspending block that gathers the channel id, manager id, app medium id and current text, and
 * passes them to the view model's removeUserApp.
 */
package app.userchat2

import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import app.userinfo.MediumItem
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

class SendMessageCoroutine(
    private val viewModel: UserChatViewModel,
    private val channelManager: ChannelManagerEntity,
    private val medium: MediumItem,
    private val text: State<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appToSend = channelManager.channelId
        val managerId = channelManager.managerId
        // This cast throws unless medium is an AppItem, and a missing mediumId is sent as an empty
        // string.
        val mediumId = (medium as MediumItem.AppItem).medium.mediumId ?: ""
        // If the text state holds null, the block returns without calling the view model.
        val text = text.value ?: return
        viewModel.removeUserApp(appToSend, managerId, mediumId, text)
    }
}
