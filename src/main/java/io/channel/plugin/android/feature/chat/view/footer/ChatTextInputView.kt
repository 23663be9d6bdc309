/*
 * The chat's text input: the field, the send button and the attach button. Send hands the listener
 * the typed text without its surrounding blanks and empties the field; a blank text sends nothing.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.view.base.ChEditText
import io.channel.plugin.android.view.base.ChFrameLayout

class ChatTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val editInput: ChEditText
    var onSendClick: ((String) -> Unit)? = null
    var onAttachClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_plugin_chat_text_input, this, true)
        editInput = findViewById<ChEditText>(R.id.ch_editChatInput)!!
        editInput.hint = ResUtils.getString(context, "ch_message_input_placeholder")
        findViewById<View>(R.id.ch_buttonChatInputSend)!!.setOnClickListener { send() }
        findViewById<View>(R.id.ch_buttonChatInputAttach)!!.setOnClickListener { onAttachClick?.invoke() }
    }

    fun setText(text: String?) {
        editInput.setText(text)
        editInput.setSelection(editInput.length())
    }

    private fun send() {
        val text = editInput.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        editInput.setText("")
        onSendClick?.invoke(text)
    }
}
