/*
 * The sources an ALF answer cites, under the answer: how many there are and the first one's title.
 * A tap on it is handled by the message row.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.desk.android.domain.model.MessageAlfReference
import io.channel.plugin.android.view.base.ChFrameLayout

class AlfReferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val textTitle: ChTextView
    private val textIndex: ChTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_layout_alf_reference, this, true)
        textTitle = findViewById<ChTextView>(R.id.ch_TextAlfReferenceTitle)!!
        textIndex = findViewById<ChTextView>(R.id.ch_TextAlfReferenceIndex)!!
    }

    fun setAlfReferences(references: List<MessageAlfReference>) {
        textIndex.text = references.size.toString()
        textTitle.text = references.firstOrNull()?.title
            ?: ResUtils.getString(context, "ch_chatroom_message_reference")
    }
}
