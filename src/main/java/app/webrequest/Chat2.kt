/*
 * Navigation event for opening a chat, chosen when type is navigate and target resolves to
 * ChatKind.Chat.
 */
package app.webrequest

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppEvent.Navigate.Chat")
data class Chat2(
    val channelId: String,
    val chatId: String,
    val chatType: ChatType,
    val rootMessageId: String? = null
) : MicroAppEvent
