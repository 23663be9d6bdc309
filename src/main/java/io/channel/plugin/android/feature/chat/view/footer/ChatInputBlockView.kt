/*
 * The footer of a chat that takes no more messages: why, and a button to start a new chat when the
 * chat's operation allows one.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChFrameLayout

class ChatInputBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val textBlock: ChTextView
    private val buttonNewChat: View
    var onNewChatClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_plugin_chat_input_block, this, true)
        textBlock = findViewById<ChTextView>(R.id.ch_textChatInputBlock)!!
        buttonNewChat = findViewById<View>(R.id.ch_buttonChatInputBlockNewChat)!!
        buttonNewChat.setOnClickListener { onNewChatClick?.invoke() }
    }

    fun set(textKey: String, hasNewChatButton: Boolean) {
        textBlock.text = ResUtils.getString(context, textKey)
        buttonNewChat.visibility = if (hasNewChatButton) View.VISIBLE else View.GONE
    }
}
