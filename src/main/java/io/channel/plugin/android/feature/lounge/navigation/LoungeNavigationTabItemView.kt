/*
 * One tab of the lounge navigation bar: an icon and a translated label, plus a badge area that
 * shows either an alert count or an unread dot. The icon and the text share one colour state list,
 * so selection state drives both.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabItemBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec

class LoungeNavigationTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabItemBinding>(context, attrs, defStyleAttr) {
    fun setSelectedIconColor(selectedIconColor: ColorSpec) {
        val selectedStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        // Entries pair with selectedStates by index, and the first matching state wins. A pressed
        // tab uses the given colour even when not selected, and an unselected, unpressed tab uses
        // the dark semantic text colour.
        val selectedColors = intArrayOf(
            getThemedColor(this, selectedIconColor),
            getThemedColor(this, ColorSpec.Semantic(R.color.ch_txt_black_dark)),
            getThemedColor(this, selectedIconColor)
        )

        val colorStateList = ColorStateList(
            selectedStates,
            selectedColors
        )

        binding.chImageTabItem.imageTintList = colorStateList
        binding.chTextTabItem.setTextColor(colorStateList)
    }

    fun setTabContent(
        iconRes: Int,
        descriptionKey: String
    ) {
        binding.chImageTabItem.setImageResource(iconRes)
        // The key is passed as a translation key, not as display text.
        binding.chTextTabItem.setTextSpec(TextSpec.Translate(descriptionKey))
    }

    fun showBadge(
        alert: Int,
        unread: Int
    ){
        binding.chImageUnread.apply {
            // Alerts take precedence: alert 3 with unread 5 shows only the count, alert 0 with
            // unread 2 shows only the dot, and both at 0 hides both.
            if (alert <= 0 && unread > 0) {
                isVisible = true
            } else {
                isGone = true
            }
        }
        binding.chTextAlert.apply {
            if (alert > 0) {
                isVisible = true
                text = Utils.getCount(alert, true)
            } else {
                isGone = true
            }
        }
    }

    override fun initBinding(): ChViewLoungeNavigationTabItemBinding {
        return ChViewLoungeNavigationTabItemBinding
            .inflate(LayoutInflater.from(context), this, true)
    }
}
