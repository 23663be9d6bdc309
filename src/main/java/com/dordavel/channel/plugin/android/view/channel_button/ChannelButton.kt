/*
 * Shows a launcher button as a card with a gradient background and a tinted icon, inflated from
 * its view binding into this FrameLayout. showChannelButton plays the launcher animation on the
 * card, and hideChannelButton only clears that animation without changing visibility.
 */
package com.dordavel.channel.plugin.android.view.channel_button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChannelButtonBinding

internal class ChannelButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ChViewChannelButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The animation is loaded once when the view is built and is reused by every showChannelButton
     * call.
     */
    private val launcherAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.ch_plugin_anim_launcher)

    fun hideChannelButton() {
        binding.chCardChannelButton.clearAnimation()
    }

    fun setButtonBackgroundColor(color: Int, gradientColor: Int) {
        // A GradientDrawable spaces three colors evenly from top to bottom. With color at the top
        // and middle and gradientColor at the bottom, the upper half is solid and the lower half
        // fades into gradientColor.
        binding.chBackgroundChannelButton.background =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(color, color, gradientColor)
            )
    }

    fun setButtonForegroundDrawable(foreground: Drawable?) {
        binding.chCardChannelButton.foreground = foreground
    }

    fun setIcon(drawableRes: Int) {
        binding.chImageChannelButton.setImageResource(drawableRes)
    }

    fun setIconColor(color: Int) {
        binding.chImageChannelButton.setTint(color)
    }

    fun showChannelButton() {
        binding.chCardChannelButton.startAnimation(launcherAnimation)
    }
}
