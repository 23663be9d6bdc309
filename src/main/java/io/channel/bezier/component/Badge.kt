/*
 * The badge colours and sizes the Badge composable draws with; the same steps as the mondrian
 * badge view, whose colours map onto these by name.
 */
package io.channel.bezier.component

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.R

object Badge {
    enum class Color(
        @get:ColorRes val backgroundColor: Int,
        @get:ColorRes val iconColor: Int,
        @get:ColorRes val textColor: Int
    ) {
        Normal(R.color.fill_neutral_light, R.color.text_neutral_light, R.color.text_neutral),
        Blue(R.color.fill_accent_blue_heavy, R.color.text_accent_blue, R.color.text_accent_blue),
        Cobalt(R.color.fill_accent_cobalt_heavy, R.color.text_accent_cobalt, R.color.text_accent_cobalt),
        Green(R.color.fill_accent_green_heavy, R.color.text_accent_green, R.color.text_accent_green),
        Orange(R.color.fill_accent_orange_heavy, R.color.text_accent_orange, R.color.text_accent_orange),
        Red(R.color.fill_accent_red_heavy, R.color.text_accent_red, R.color.text_accent_red),
        Purple(R.color.fill_accent_purple_heavy, R.color.text_accent_purple, R.color.text_accent_purple),
        Yellow(R.color.ch_yellow400_20, R.color.ch_yellow400, R.color.ch_yellow400),
        MonochromeDark(R.color.fill_neutral_heavier, R.color.text_absolute_white, R.color.text_absolute_white),
        MonochromeLight(R.color.fill_neutral_light, R.color.text_neutral_lighter, R.color.text_neutral_lighter);

        /** The colour resource that a search value's display stores to name this badge colour. */
        @get:ColorRes
        val colorResId: Int get() = backgroundColor

        companion object {
            /** The colour whose colorResId this is; Normal for any other id. */
            fun from(colorResId: Int): Color = entries.find { it.colorResId == colorResId } ?: Normal
        }
    }

    enum class Size(val cornerRadius: Dp, val contentPadding: PaddingValues, val fontSize: TextUnit) {
        XS(4.dp, PaddingValues(horizontal = 3.dp), 13.sp),
        S(6.dp, PaddingValues(horizontal = 3.dp), 14.sp),
        M(6.dp, PaddingValues(horizontal = 4.dp), 15.sp),
        L(6.dp, PaddingValues(horizontal = 6.dp), 16.sp)
    }
}
