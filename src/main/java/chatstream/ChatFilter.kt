/*
 * Loads one chat of a channel as the stream entity its pickers read (the chat with its managers
 * and, for a user chat, its team), through the app component's chat thread repository. A missing
 * channel or chat id ends the Single with an error.
 */
package chatstream

import app.di3.AppComponent
import app.entrypoint.EntryPoints
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

object ChatFilter {

    fun fetchChat(channelId: String?, chatType: ChatType, chatId: String?): Single<StreamChatEntityResponse> = rxSingle {
        EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java)
            .chatThreadRepository()
            .getStreamChatEntity(requireNotNull(channelId), chatType, requireNotNull(chatId))
    }
}
