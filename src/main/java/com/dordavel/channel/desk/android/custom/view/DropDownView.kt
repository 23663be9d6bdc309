/*
 * A banner that appears with a colored background and message, then fades out and removes itself
 * from layout. A single fade-out animation is loaded once and reused for every show call.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import app.resources.Colors
import app.res.TransitionAnim
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewDropdownBinding

class DropDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseComponent<ViewDropdownBinding>(context, attrs, defStyleAttr) {

    private var animation: Animation? = null

    init {
        setupAnimation(context)
    }

    private fun setupAnimation(context: Context) {
        animation = AnimationUtils.loadAnimation(context, TransitionAnim.FADE_OUT)
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit

            // The view becomes GONE only when the fade finishes, so it stays visible for the whole
            // animation.
            override fun onAnimationEnd(animation: Animation) {
                this@DropDownView.clearAnimation()
                this@DropDownView.visibility = View.GONE
            }
        })
    }

    /**
     * colorId is a color resource id, resolved to a color here; visibility is restored before the
     * animation starts because a previous run left the view GONE.
     */
    fun show(@ColorRes colorId: Int, message: CharSequence) {
        binding.contentLayout.setBackgroundColor(
            ResUtils2.getColor(context, colorId)
        )
        binding.labelText.text = message
        visibility = View.VISIBLE
        startAnimation(animation)
    }

    fun showWithDefaultColor(message: CharSequence) {
        show(Colors.DEFAULT_DROP_DOWN, message)
    }
}
