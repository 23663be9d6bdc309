/*
 * Lays out a top-aligned, horizontally centred column holding a navigation bar and an STT screen
 * for a call meet. The bar's close button is the caller's back callback and its title comes from a
 * shared lambda. Every identifier passes straight through to SttScreen, along with a redirection
 * factory that turns a chat message into a voice-mail message link.
 */
package com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail

import app.button.BackType
import app.button.GlobalNavigationProperties
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.button.GlobalNavigation
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.VoiceMailMessageLink
import com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttScreen
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType
import log.content.ChatMessageItem

@Composable
fun ObroDexVoiceMailScreen(
    channelId: String,
    managerId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String,
    threadMessageId: String?,
    onBackPressed: () -> Unit
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Close),
            onBackClick = onBackPressed,
            title =ObroDexVoiceMailScreenComposables.obroDexVoiceMailScreenLambda
        )

        SttScreen(channelId = channelId,
            managerId = managerId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
            messageId = threadMessageId,
            meetType = MeetType.Call,
            onMessageLinkCopy = { item -> item.toVoiceMailMessageLink(rootMessageId) })
    }
}

/**
 * Copies channel id, chat type, chat id and message id from the item and takes the root id from
 * the caller.
 */
private fun ChatMessageItem.toVoiceMailMessageLink(
    rootMessageId: String
): ChatLink {
    return VoiceMailMessageLink(
        channelId = this.channelId,
        chatType = this.chatType,
        chatId = this.chatId,
        rootMessageId = rootMessageId,
        messageId = this.messageId,
    )
}
