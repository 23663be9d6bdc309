/*
 * Looks up a channel by the domain of a chat deep link and reports the outcome through callbacks
 * on the main thread. Both public methods launch into one shared scope and read the channel
 * through a use case that is built lazily. Any failure other than cancellation reaches the
 * callback as a null value with a ChannelError.
 */
package deeplink

import app.chat2.GetChannelUseCase
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.deep_link.ChatDeepLink
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.event.RedirectChatBus
import app.di3.AppComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.entrypoint.EntryPoints

object DeepLinkAction {

    /**
     * Main.immediate runs the callbacks on the main thread without redispatching when already
     * there, and SupervisorJob keeps one failed lookup from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private val channelService: AppComponent by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java)
    }
    /**
     * Created on first use, which also builds the component above, and both are then reused for
     * every call.
     */
    private val channelRepository: GetChannelUseCase by lazy { channelService.featureFlags() }

    /**
     * Throws if the lookup fails or the channel is blocked, and the public overload turns either
     * case into a ChannelError.
     */
    private suspend fun toRedirection(chatDeepLink: ChatDeepLink): RedirectChatBus {
        val channel = channelRepository.getChannel(chatDeepLink.domain)
        if (channel.isBlocked) throw IllegalAccessException("Channel is blocked")

        // Combines the looked-up channel id with the link's chat fields in this order.
        return RedirectChatBus.of(
            channel.id,
            chatDeepLink.chatType,
            chatDeepLink.chatId,
            chatDeepLink.rootMessageId,
            chatDeepLink.messageId
        )
    }

    fun getChannelIdFromDomain(domain: String, callback: (String?, ChannelError?) -> Unit) {
        scope.launch {
            // Cancellation is rethrown; any other failure goes to the callback
            val result = try {
                Result.success(channelRepository.getChannel(domain).id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // On success the callback runs once, with the value and a null error.
            result.onSuccess { callback(result.getOrNull(), null) }

            result.onFailure { cause ->
                if (cause is CancellationException) throw cause
                callback(null, ChannelError.newInstance(cause))
            }
        }
    }

    fun toRedirection(chatDeepLink: ChatDeepLink, callback: (RedirectChatBus?, ChannelError?) -> Unit) {
        scope.launch {
            // Cancellation is rethrown; any other failure goes to the callback
            val result = try {
                Result.success(toRedirection(chatDeepLink))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            result.onSuccess { callback(result.getOrNull(), null) }

            result.onFailure { cause ->
                if (cause is CancellationException) throw cause
                callback(null, ChannelError.newInstance(cause))
            }
        }
    }

}
