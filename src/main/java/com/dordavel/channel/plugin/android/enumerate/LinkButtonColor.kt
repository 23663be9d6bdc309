/*
 * The colour of a message's link button: its label colour and the pressed/normal background that
 * the button's popup selector gives. fromString reads a button's colour variant by name (cobalt,
 * green ...); an unknown or missing one is grey.
 */
package com.dordavel.channel.plugin.android.enumerate

import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.model.color.ColorSpec

enum class LinkButtonColor(
    val textColorSpec: ColorSpec.Semantic,
    val popupBackgroundRes: Int,
) {
    COBALT(ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal), R.color.ch_link_button_popup_cobalt_background_selector),
    GREEN(ColorSpec.Semantic(R.color.ch_bgtxt_green_normal), R.color.ch_link_button_popup_green_background_selector),
    ORANGE(ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal), R.color.ch_link_button_popup_orange_background_selector),
    RED(ColorSpec.Semantic(R.color.ch_bgtxt_red_normal), R.color.ch_link_button_popup_red_background_selector),
    PINK(ColorSpec.Semantic(R.color.ch_bgtxt_pink_normal), R.color.ch_link_button_popup_pink_background_selector),
    PURPLE(ColorSpec.Semantic(R.color.ch_bgtxt_purple_normal), R.color.ch_link_button_popup_purple_background_selector),
    BLACK(ColorSpec.Semantic(R.color.ch_txt_black_darkest), R.color.ch_link_button_popup_black_background_selector),
    GREY(ColorSpec.Semantic(R.color.ch_txt_black_darker), R.color.ch_link_button_popup_grey_background_selector);

    companion object {
        @JvmStatic
        fun fromString(value: String?): LinkButtonColor =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: GREY
    }
}
