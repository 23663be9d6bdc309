/*
 * Shows a link button inside a chat message, with its label, its colours and the start of an
 * animation on its content layout. The caller sets the text, calls setMessageButtonColor with a
 * LinkButtonColor, and may then call startLinkButtonBorderAnimation.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChLayoutMessageLinkButtonViewBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChFrameLayout

internal class MessageLinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChFrameLayout(context, attrs, defStyleAttr) {

    private val binding = ChLayoutMessageLinkButtonViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Clips the inflated children to this view's outline, so they stay inside its shape.
        this.clipToOutline = true
    }

    fun setMessageButtonColor(
        linkButtonColor: LinkButtonColor
    ) {
        binding.chTextMessageLinkButton.setTextColor(
            linkButtonColor.textColorSpec
        )

        binding.chLayoutMessageLinkButtonContent.setBackgroundColorStateList(
            ResUtils.getThemedStateColorList(context, linkButtonColor.popupBackgroundRes)
        )

        // The two gradient stops are the text colour at alpha 0.8 and then at alpha 0.4, so the
        // gradient fades from the stronger tint to the weaker one.
        binding.chLayoutMessageLinkButtonContent.setGradientColors(
            intArrayOf(
                linkButtonColor.textColorSpec.copy(alpha = 1.0 * 0.8).getColor(context),
                linkButtonColor.textColorSpec.copy(alpha = 1.0 * 0.4).getColor(context)
            )
        )
    }

    fun setText(text: String) {
        binding.chTextMessageLinkButton.text = text
    }

    /**
     * Only hands the call to the content layout, so the gradient set in setMessageButtonColor
     * should be in place before this is called.
     */
    fun startLinkButtonBorderAnimation() {
        binding.chLayoutMessageLinkButtonContent.startAnimation()
    }
}
