/*
 * A frame with a rounded background of a colour state list and a border that can pulse between
 * gradient colours: startAnimation fades the border from the first gradient colour to the last and
 * back a few times, then leaves it at the first. Until gradient colours are set the border is clear.
 */
package io.channel.plugin.android.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.view.base.ChFrameLayout

class AnimatedGradientBorderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChFrameLayout(context, attrs, defStyleAttr) {

    private val borderWidth = Utils.dpToPx(context, 1.5f).toInt()
    private val shape = GradientDrawable().apply {
        cornerRadius = Utils.dpToPx(context, 8f)
        setStroke(borderWidth, Color.TRANSPARENT)
    }
    private var gradientColors = intArrayOf()
    private var animator: ValueAnimator? = null

    init {
        background = shape
    }

    fun setBackgroundColorStateList(colors: ColorStateList?) {
        shape.color = colors
    }

    fun setGradientColors(colors: IntArray) {
        gradientColors = colors
        shape.setStroke(borderWidth, colors.firstOrNull() ?: Color.TRANSPARENT)
    }

    fun startAnimation() {
        if (gradientColors.size < 2) return
        animator?.cancel()
        animator = ValueAnimator.ofObject(ArgbEvaluator(), gradientColors.first(), gradientColors.last()).apply {
            duration = ANIMATION_DURATION
            repeatCount = 3
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { shape.setStroke(borderWidth, it.animatedValue as Int) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ANIMATION_DURATION = 600L
    }
}
