/*
 * The footer while an app command is being filled in: the parameter placeholder between the
 * layout's cancel and run buttons. The chat screen keeps it hidden, so nothing listens to them.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceHolderView
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceholderType
import io.channel.plugin.android.view.base.ChFrameLayout

class ChatCommandInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val placeholder = CommandPlaceHolderView(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_plugin_chat_command_input, this, true)
        findViewById<ViewGroup>(R.id.ch_layoutChatInputContent)!!.addView(placeholder)
        placeholder.setState(CommandPlaceholderType.ExecuteDirectly)
    }
}
