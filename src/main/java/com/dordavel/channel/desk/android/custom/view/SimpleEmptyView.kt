/*
 * Shows an empty-state placeholder made of an optional icon and an optional message, each hidden
 * while unset. Both are read from styled attributes at construction and can be changed later
 * through icon and text, whose setters keep visibility in step.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewSimpleEmptyBinding
import res.StyleableAttrs

class SimpleEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseComponent<ViewSimpleEmptyBinding>(context, attrs, defStyleAttr) {

    /**
     * 0 means no icon and hides the image; any other value is passed on as a drawable resource id.
     */
    var icon: Int = 0
        set(value) {
            field = value
            binding.icon.apply {
                when (value) {
                    0 -> {
                        visibility = View.GONE
                    }
                    else -> {
                        visibility = View.VISIBLE
                        setImageResource(value)
                    }
                }
            }
        }

    /**
     * null hides the message; any non-null string makes it visible and is shown as given.
     */
    var text: String? = null
        set(value) {
            field = value
            binding.message.apply {
                when (value) {
                    null -> {
                        visibility = View.GONE
                    }
                    else -> {
                        visibility = View.VISIBLE
                        setText(value)
                    }
                }
            }
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.SimpleEmptyView, 0, 0)

        try {
            // The fallback is the current icon value, 0, so a layout without the attribute ends up
            // with the icon hidden. getString likewise yields null when the attribute is absent,
            // which hides the message.
            icon = typedArray.getResourceId(StyleableAttrs.SimpleEmptyView_icon, icon)
            text = typedArray.getString(StyleableAttrs.SimpleEmptyView_text)
        } finally {
            typedArray.recycle()
        }
    }
}
