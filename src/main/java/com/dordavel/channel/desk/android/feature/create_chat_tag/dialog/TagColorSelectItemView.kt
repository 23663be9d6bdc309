/*
 * A checkable row for a tag color picker. setTagColor fills the bound tag with a color and its
 * localized name, and setChecked only toggles whether the check icon is visible.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewTagColorSelectDialogItemBinding
import app.util2.ResUtils2
import checkable.Checkable
import io.channel.bezier.component.Tag

class TagColorSelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewTagColorSelectDialogItemBinding>(context, attrs, defStyleAttr), Checkable {
    override fun setChecked(checked: Boolean) {
        binding.colorIcon.apply {
            if (checked) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
                // when the selection changes.
                visibility = View.INVISIBLE
            }
        }
    }

    fun setTagColor(tagColor: Tag.ChatTagColor) {
        binding.tag.apply {
            setColor(tagColor)
            setText(ResUtils2.getString(tagColor.nameKey))
        }
    }
}
