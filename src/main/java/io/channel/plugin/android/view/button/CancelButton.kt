/*
 * The plug-in's close button: a cancel icon, light or dark after its type (the ch_cb_buttonType
 * attribute, or setType): a Light button draws a dark icon for light backgrounds, a Dark one a
 * white icon for dark ones, such as over a picture.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.view.base.ChImageView

class CancelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChImageView(context, attrs, defStyleAttr) {

    enum class Type(val iconColorRes: Int) {
        Light(R.color.ch_txt_black_darkest),
        Dark(R.color.ch_bgtxt_absolute_white_dark)
    }

    init {
        setImageResource(R.drawable.ch_icon_cancel)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CancelButton, defStyleAttr, 0)
        val type = try {
            Type.entries.getOrElse(a.getInt(R.styleable.CancelButton_ch_cb_buttonType, 0)) { Type.Light }
        } finally {
            a.recycle()
        }
        setType(type)
    }

    fun setType(type: Type) {
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, type.iconColorRes))
    }
}
