/*
 * Builds a checkable list option with an optional tinted leading icon, a text label, and a
 * trailing icon shown only while checked. The iconId, iconColor and text setters push each value
 * into the bound views, and init applies the XML attributes through those same setters. As a
 * result, every view reflects the properties once construction ends.
 */
package com.dordavel.channel.desk.android.custom.view.option_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import checkable.Checkable
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer
import com.dordavel.channel.desk.android.databinding.ViewOptionItemIconBinding
import app.extensions.setTint
import palette.Palette
import app.res.Styleable
import app.util2.ResUtils2

class IconOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseComponent<ViewOptionItemIconBinding>(context, attrs, defStyle), Checkable {

    /**
     * A value of 0 means no icon: it hides the icon view and also collapses the left content slot
     * of the list container.
     */
    @DrawableRes
     var iconId = 0
        set(value) {
            field = value
            binding.container.setContentVisible(
                ListItemContainer.ContentPosition.Left,
                value != 0
            );
            with(binding.icon) {
                if (value != 0) {
                    visibility = View.VISIBLE
                    setImageResource(value)
                } else {
                    visibility = View.GONE
                }
            }
        }

    /**
     * The default colour is resolved from the palette, but an initial value does not run the
     * setter; the tint is first applied when init assigns iconColor.
     */
    @ColorInt
     var iconColor = ResUtils2.getColor(context, Palette.iconDefault)
        set(value) {
            field = value
            binding.icon.setTint(value)
         }
    var text: String? = null
        set(value) {
            field = value
            with(binding.label) {
               text = value
            }
        }
     init {
         context.theme
             .obtainStyledAttributes(attrs, Styleable.iconOptionItemView, 0, 0)
             .apply {
                 try {
                     // If an attribute is absent, its current value is passed back as the default,
                     // such as 0 or the palette colour, so the setter still runs and the views
                     // stay consistent.
                     iconId = getResourceId(Styleable.iconOptionItemViewIcon, iconId)
                     iconColor = getColor(Styleable.iconOptionItemViewIconColor, iconColor)
                     text = getString(Styleable.iconOptionItemViewText)
                 } finally {
                     recycle()
                 }
             }
     }

    override fun setChecked(checked: Boolean) {
        with(binding.trailingIcon) {
            // GONE frees the trailing icon's space while the option is unchecked.
            visibility = if (checked) View.VISIBLE else View.GONE
        }
    }
}
