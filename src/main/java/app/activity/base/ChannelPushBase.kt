/*
 * Shows an in-app push banner for incoming push events and, when the banner's view model reports a
 * message, opens that chat. handleEldaDexEvent filters each PushBus against the channelId on
 * screen, fills EldaDexViewModel through show, and runs one coroutine that hides the banner
 * after three idle seconds. onEldaDexStateChanged reads the same view model's message to start
 * MainLauncher with a LaunchChatAction, then hides the banner.
 */
package app.activity.base

import androidx.lifecycle.lifecycleScope
import app.entrypoint.ChannelUseCaseEntryPoint
import app.extensions.withEnterExitAnimation
import app.extensions.withIntentFlags
import app.eldadex.EldaDexData
import app.eldadex.EldaDexViewModel
import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import app.launch.action.LaunchThreadExtraAction as LaunchThreadAction
import app.main.MainLauncher
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.messageContentText
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import com.dordavel.channel.desk.android.model.entity.person.getName
import com.dordavel.channel.desk.android.model.event.PushBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import app.entrypoint.EntryPoints
import usecase.channel.GetChannelUseCase

abstract class ChannelPushBase : BaseComposeActivity(), ChannelManagerEntity {

    /**
     * Stays empty until a subclass sets it. While it is empty, any push carrying a channel id
     * counts as coming from another channel.
     */
    override var channelId = ""
    override var managerId: String = ""

    /**
     * Lazy, so the use case is only resolved the first time a push from another channel needs a
     * logo.
     */
    private val entity: GetChannelUseCase by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, ChannelUseCaseEntryPoint::class.java).getChannelUseCase()
    }

    override fun onEldaDexStateChanged(eldaDexState: EldaDexViewModel) {
        // A change without a message does nothing, so the launch and hide below run only when
        // there is a chat to open.
        val message = eldaDexState.getMessage() ?: return
        val channelId = message.channelId
        val chatId = message.chatId

        MainLauncher.create(this)
            .withEnterExitAnimation(Animation.None, Animation.Default)
            .withIntentFlags(IntentBuilder.singleTopFlags)
            .startWithOptional(channelId) { optionalExtra ->
                val chatType = message.chatType
                // For a message shown in the stream, replyTo stays null. Otherwise the chat opens
                // on the thread of rootMessageId.
                val replyTo = if (message.shouldShowInStream) null else message.rootMessageId
                optionalExtra.setAction(
                    if (replyTo != null) {
                        LaunchThreadAction(chatType = chatType, chatId = chatId, rootMessageId = replyTo, pivotMessageId = null)
                    } else {
                        LaunchChatAction(chatType = chatType, chatId = chatId, pivotMessageId = null)
                    }
                )
            }

        // Hidden after the launch is started, so the banner does not stay over the chat it opened.
        eldaDexState.hide()
    }

    private var job: Job? = null

    override fun handleEldaDexEvent(obj: Any, eldaDexState: EldaDexViewModel) {
        super.handleEldaDexEvent(obj, eldaDexState)

        when (obj) {
            is PushBus -> {
                // Pushes that arrive while the activity is stopped are dropped without touching
                // the view model.
                if (isStopped) return
                if (!canHandlePushBus(obj)) return
                // account pushes for the channel already shown are ignored
                if (obj is PushBus.AccountPushBus) {
                    if (obj.message.channelId == channelId) return
                }
                // For example, a push for "b" while "a" is shown gives true, so show also fetches
                // the channel avatar as logoUrl.
                val needRequest = channelId != obj.message.channelId
                // Only one display loop runs at a time. A newer push cancels the previous banner's
                // timer before showing its own.
                job?.cancel()
                job = lifecycleScope.launch {
                    // isWhisper works out to true only when the message has no log and is a whisper.
                    eldaDexState.show(
                        message = obj.message,
                        data = EldaDexData(
                            personName = obj.person?.getName().orEmpty(),
                            messageText = with(obj.message) { messageContentText },
                            isWhisper = !(obj.message.log == null && obj.message.isWhisper).not(),
                            isCrossChannel = needRequest,
                            channelAvatarUrl = if (needRequest) entity(obj.message.channelId)?.avatarUrl else null,
                            personAvatarUrl = obj.person?.avatarUrl,
                        )
                    )
                    // keep the push visible while the user interacts; hide it after 3 seconds without interaction
                    while (isActive && eldaDexState.visible.value) {
                        // Waits until the banner is hidden or the user stops interacting.
                        combine(
                            flow = eldaDexState.visible,
                            flow2 = eldaDexState.interacting
                        ) { a, b -> a && b
                        }.first { !it }
                        // A hide during interaction ends the loop without starting the timer.
                        if (!eldaDexState.visible.value) break
                        // Waits up to 3000 ms for a hide or renewed interaction. If either
                        // happens, the loop repeats and waits for the interaction to end again.
                        val result = withTimeoutOrNull(timeMillis = 3000) {
                            combine(
                                flow = eldaDexState.visible,
                                flow2 = eldaDexState.interacting
                            ) { a, b -> !a || b
                            }.first { it }
                        }
                        if (result == null) {
                            eldaDexState.hide()
                            break
                        }
                    }
                }
            }
        }
    }

    companion object
}
