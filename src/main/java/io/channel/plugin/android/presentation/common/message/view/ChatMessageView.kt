/*
 * One chat as a row of the lounge: the avatar and name of who it speaks for, the time of its last
 * update, its last message's text, and the alert count while the chat has alerts.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.TimeUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.view.base.ChFrameLayout

class ChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_view_chat_message, this, true)
    }

    fun setItem(item: ChatMessageContentItem) {
        requireViewById<AvatarLayout>(R.id.ch_avatarChatItem).set(item.profile)
        requireViewById<TextView>(R.id.ch_textChatItemName).text = item.name
        requireViewById<TextView>(R.id.ch_textChatItemTime).text = TimeUtils.get(item.updatedAt)
        requireViewById<TextView>(R.id.ch_textChatItemMessagePlainText).text = item.message?.plainText
        val alert = item.badgeItem?.alert ?: 0
        requireViewById<TextView>(R.id.ch_textChatItemAlert).apply {
            isVisible = alert > 0
            text = Utils.getCount(alert, true)
        }
    }
}
