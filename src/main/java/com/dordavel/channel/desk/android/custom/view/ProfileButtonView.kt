/*
 * A button with an optional icon and a label, configured from XML attributes or from the text and
 * iconId properties. The click handlers are attached to the inner view c rather than to this view.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import res.Styleables
import com.dordavel.channel.desk.android.base.disposable.DisposableView
import com.dordavel.channel.desk.android.databinding.ViewProfileButtonBinding

class ProfileButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DisposableView<ViewProfileButtonBinding>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Returning true marks the long click as consumed, so Android does not also fire a normal
         * click when the press is released.
         */
        private fun handleLongClick(onLongClickListener: () -> Unit, view: View) =
            onLongClickListener().let {
                true
            }

        private fun handleClick(onClickListener: () -> Unit, view: View) {
            onClickListener.invoke()
        }
    }

    var text: String? = null
        set(value) {
            field = value
            binding.label.text = value
        }

    /**
     * 0 means no icon: the image view is hidden instead of being given an invalid resource id.
     */
    var iconId: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(value)
            } else {
                binding.icon.visibility = View.GONE
            }
        }

    init {
        // Assigning through the property setters here also updates the bound views; a missing text
        // attribute gives null and a missing icon gives 0, which hides the icon.
        val array =
            context.theme.obtainStyledAttributes(attrs, Styleables.ProfileButtonView, 0, 0)
        try {
            text = array.getString(Styleables.ProfileButtonView_text)
            iconId = array.getResourceId(Styleables.ProfileButtonView_icon, 0)
        } finally {
            array.recycle()
        }
    }

    fun setOnButtonClickListener(onClickListener: () -> Unit) {
        // Each call replaces any listener set earlier on c.
        binding.card.setOnClickListener {
            handleClick(onClickListener, it)
        }
    }

    fun setOnButtonLongClickListener(onLongClickListener: () -> Unit) {
        binding.card.setOnLongClickListener {
            handleLongClick(onLongClickListener, it)
        }
    }
}
