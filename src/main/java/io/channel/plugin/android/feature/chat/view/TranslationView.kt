/*
 * The line under a host message that tells its translation state: translating, or translated with
 * an undo that shows the original again. Hidden while the state is unknown.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.plugin.android.enumerate.TranslationState
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChFrameLayout

class TranslationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val textState = ChTextView(context)
    private var onUndoClick: (() -> Unit)? = null

    init {
        addView(textState)
        textState.setOnClickListener { onUndoClick?.invoke() }
        visibility = View.GONE
    }

    fun setOnUndoClickListener(action: () -> Unit) {
        onUndoClick = action
    }

    fun setState(state: TranslationState) {
        visibility = if (state == TranslationState.UNKNOWN) View.GONE else View.VISIBLE
        textState.text = when (state) {
            TranslationState.PROGRESS -> ResUtils.getString(context, "ch_language_conversion_action")
            TranslationState.TRANSLATED -> ResUtils.getString(context, "ch_language_conversion_complete")
            TranslationState.UNKNOWN -> ""
        }
    }
}
