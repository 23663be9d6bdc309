/*
 * Holds the thread, channel id, chat id and root message id that a bottom sheet needs to open one
 * alf thread.
 */
package io.channel.plugin.android.view.alf.bottomsheet

import io.channel.desk.android.domain.model.MessageAlfThread

data class AlfThreadBottomSheetOpeningData(
    val alfThread: MessageAlfThread,
    val channelId: String,
    val chatId: String,
    val messageId: String,
)
