/*
 * Builds a checkable list option with a title, an optional description line and an icon that shows
 * the checked state. Both texts can come from XML attributes read once at construction, and each
 * setter writes straight into the bound views.
 */
package com.dordavel.channel.desk.android.custom.view.option_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import checkable.Checkable
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewOptionItemDescriptionBinding
import app.res.Styleable

class DescriptionOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseComponent<ViewOptionItemDescriptionBinding>(context, attrs, defStyle), Checkable {

    var title: String? = null
        set(value) {
            field = value
            with(binding.title) {
                text = value
            }
        }
    var description: String? = null
        set(value) {
            field = value
            with(binding.description) {
                // A null description hides the view with GONE, so it takes no space and the title
                // stands alone.
                if (value == null) visibility = View.GONE else {
                    visibility = View.VISIBLE
                    text = value
                }
            }
        }

     init {
         // The values are assigned through the property setters, so the bound views update at
         // once; recycle in finally frees the typed array even if a read throws.
         context.theme
             .obtainStyledAttributes(attrs, Styleable.descriptionOptionItemView, 0, 0)
             .apply {
                 try {
                     title = getString(Styleable.descriptionOptionItemViewTitle)
                     description = getString(Styleable.descriptionOptionItemViewDescription)
                 } finally {
                     recycle()
                 }
             }
     }

    override fun setChecked(checked: Boolean) {
        with(binding.icon) {
            // INVISIBLE keeps the icon's space reserved, so the row does not shift when it is
            // checked or unchecked.
            visibility = if (checked) View.VISIBLE else View.INVISIBLE
        }
    }
}
