/*
 * The dimensions and text settings of a filter chip: its height, corner, paddings and slot spacing,
 * the size of its icons and leading avatar, and the font of its label and value. M is the one size
 * the chips use.
 */
package search.filterchip

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

enum class FilterChipSize(
    val height: Dp,
    val cornerRadius: Dp,
    val startPadding: Dp,
    val endPadding: Dp,
    val spacing: Dp,
    val iconSize: Dp,
    // The leading avatar or emoji of the value.
    val size: Dp,
    val labelFontSize: TextUnit,
    val labelFontWeight: FontWeight,
    val valueFontSize: TextUnit,
    val valueFontWeight: FontWeight,
) {
    M(
        height = 32.dp,
        cornerRadius = 16.dp,
        startPadding = 8.dp,
        endPadding = 8.dp,
        spacing = 4.dp,
        iconSize = 20.dp,
        size = 20.dp,
        labelFontSize = 14.sp,
        labelFontWeight = FontWeight.Normal,
        valueFontSize = 14.sp,
        valueFontWeight = FontWeight.SemiBold,
    ),
}
