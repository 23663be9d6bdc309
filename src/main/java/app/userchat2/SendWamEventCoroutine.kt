/*
 * Suspending block that forwards a WAM event to the view model as a group chat, using the
 * manager's channel and manager ids and the current chat target's name.
 */
package app.userchat2

import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.WamEvent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

class SendWamEventCoroutine(
    private val channelManager: ChannelManagerEntity,
    private val viewModel: UserChatViewModel,
    private val firstString: String,
    private val flag: Boolean,
    private val event: WamEvent,
    private val secondString: String,
    private val chatTarget: State<ChatProfileItem?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val docSecret = channelManager.channelId
        val subdomain = channelManager.managerId
        // With no chat target, or a target without a name, an empty string is passed in its place.
        val screenHeight = getChatTarget(chatTarget)?.name ?: ""
        // Arguments are positional, so their order must match handleWamEvent's parameters; the
        // null and false slots are fixed here, while flag comes from the caller.
        viewModel.handleWamEvent(
            docSecret,
            subdomain,
            ChatType.Group,
            firstString,
            screenHeight,
            null, false, flag,
            event, secondString
        )
    }
}
