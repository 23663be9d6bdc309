/*
 * A button view that shows a single line of text given by a text key; MainChatCardView uses it as
 * its message-input placeholder, and the tap handling is attached by the parent card.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewMessageInputButtonBinding
import io.channel.plugin.android.base.view.BaseView

internal class MessageInputButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewMessageInputButtonBinding>(context, attrs, defStyleAttr) {
    override fun initBinding() = ChViewMessageInputButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The caller passes a text key, not display text; the text view resolves the key itself.
     */
    fun setButtonTextKey(textKey: String) {
        binding.chTextButtonStartNewChat.setTextKey(textKey)
    }
}
