/*
 * The line above a finished ALF answer that tells how long the ALF thought; a tap opens the thread.
 */
package io.channel.plugin.android.view.alf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChFrameLayout

class ChSyneLinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val textDuration: ChTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_view_alf_thinking, this, true)
        textDuration = findViewById<ChTextView>(R.id.ch_textSyneLinDuration)!!
    }

    fun setupClickListener(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }

    /** duration in milliseconds, shown in whole seconds. */
    fun setSyneLin(duration: Long) {
        textDuration.text = "${ResUtils.getString(context, "ch_alf_now_operating")} (${duration / 1000}s)"
    }
}
