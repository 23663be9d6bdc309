/*
 * Fills a bottom-sheet button with an icon and a label, each coloured from a colour resource id
 * that is resolved against the view's context; nothing is shown until setIconAndText is called.
 */
package com.dordavel.channel.desk.android.custom.view.dialog.bottom_sheet.icon_button

import android.content.Context
import android.util.AttributeSet
import app.extensions.setTint
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewIconButtonBinding

class IconButtonView @JvmOverloads constructor(context: Context, attr : AttributeSet? = null, defStyleAttr : Int = 0)
    : BaseComponent<ViewIconButtonBinding>(context, attr, defStyleAttr) {

    //
    // Layout
    //

    fun setIconAndText(iconDrawableId : Int, messageText : String, iconColorId : Int, textColorId : Int) {
        binding.icon.setImageResource(iconDrawableId)
        // The tint takes a resolved colour rather than the resource id, so the id is looked up
        // first, just as for the label colour below.
        binding.icon.setTint(ResUtils2.getColorFromContext(context, iconColorId))

        binding.label.text = messageText
        binding.label.setTextColor(ResUtils2.getColorFromContext(context, textColorId))
    }

}
