/*
 * The line of an ALF answer still being written: a title and the latest text the thread streamed so
 * far; a tap opens the thread.
 */
package io.channel.plugin.android.view.alf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChFrameLayout

class ChLorreViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val textTitle: ChTextView
    private val textBody: ChTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_view_alf_streaming, this, true)
        textTitle = findViewById<ChTextView>(R.id.ch_textLorreViaTitle)!!
        textBody = findViewById<ChTextView>(R.id.ch_textLorreViaBody)!!
        textTitle.text = ResUtils.getString(context, "ch_alf_typing_message_one")
    }

    fun setupClickListener(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }

    fun setAlfThreadInfo(info: AlfThreadInfo?) {
        textBody.text = info?.latestPlainText.orEmpty()
    }
}
