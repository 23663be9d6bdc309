/*
 * A message as the popup views show it: the chat it belongs to, its text and time, the files,
 * web page, form and marketing it carries, and how loudly it asks for attention. The sender's name
 * and avatar are given only when the caller knows the sender; PopupData shows "unknown" and no
 * avatar without them.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Message

class MessageContentItem @JvmOverloads constructor(
    val message: Message,
    val name: String? = null,
    val avatarUrl: String? = null,
) {
    val chatId: String? get() = message.chatId
    val messageId: String? get() = message.id
    val plainText: String? get() = message.plainText
    val timestamp: Long get() = message.createdAt ?: 0L
    val files get() = message.files
    val webPage get() = message.webPage
    val form get() = message.form
    val marketing get() = message.marketing
    val alertLevel get() = message.alertLevel
}
