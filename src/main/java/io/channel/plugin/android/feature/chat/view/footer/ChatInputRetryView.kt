/*
 * The footer of a chat that failed to load: a button that loads it again.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.view.base.ChFrameLayout

class ChatInputRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    var onRetryClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_plugin_chat_input_retry, this, true)
        findViewById<View>(R.id.ch_buttonChatInputRetry)!!.setOnClickListener { onRetryClick?.invoke() }
    }
}
