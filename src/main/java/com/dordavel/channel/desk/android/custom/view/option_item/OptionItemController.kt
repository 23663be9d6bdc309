/*
 * Builds a single-select container that places Checkable children in the bound controller layout.
 * A click on a child sets selectedIndex, which checks only that child, and then reports the index
 * to onSelectChangeListener.
 */
package com.dordavel.channel.desk.android.custom.view.option_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import checkable.Checkable
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewOptionItemControllerBinding

class OptionItemController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseComponent<ViewOptionItemControllerBinding>(context, attrs, defStyle) {
    var onSelectChangeListener: ((Int) -> Unit)? = null
    private val items = arrayListOf<Checkable>()
    /**
     * -1 means nothing is selected. Setting the current value returns early, but a click still
     * notifies the listener.
     */
    var selectedIndex: Int = -1
        set(value) {
            if (field == value) return
            // An out-of-range value is stored as -1. The loop compares against the raw value, so
            // it unchecks every item in that case.
            field = value.takeIf { it in 0..items.lastIndex } ?: -1
            items.forEachIndexed { index, checkable ->
                checkable.setChecked(index == value)
            }
        }

    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        if (child is Checkable) {
            // Every child is appended to the end of the controller layout, not to the root; only
            // Checkable children are tracked and get a click handler.
            binding.controller.addView(child, -1, params)
            items.add(child)
            val newIndex = items.lastIndex
            child.setOnClickListener {
                selectedIndex = newIndex
                onSelectChangeListener?.invoke(newIndex)
            }
            return
        }
        binding.controller.addView(child, -1, params)
    }

    /**
     * Children added without their own layout params fill the width and wrap their height.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
