/*
 * The five button sizes of the Compose buttons, with the paddings, icon and text sizes and corner
 * radii that Button2 draws them with (the same steps as the mondrian button view).
 */
package app.bezier.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

enum class ButtonSize(
    val padding: Dp,
    val horizontalPadding: Dp,
    val iconSize: Dp,
    val fontSize: TextUnit,
    val contentMargin: Dp,
    val cornerRadius: Dp,
    val floatingCornerRadius: Dp
) {
    XS(4.dp, 6.dp, 16.dp, 13.sp, 4.dp, 6.dp, 12.dp),
    S(5.dp, 6.dp, 20.dp, 14.sp, 4.dp, 8.dp, 15.dp),
    M(8.dp, 8.dp, 24.dp, 15.sp, 4.dp, 12.dp, 20.dp),
    L(10.dp, 10.dp, 24.dp, 16.sp, 5.dp, 12.dp, 22.dp),
    XL(15.dp, 12.dp, 24.dp, 16.sp, 6.dp, 16.dp, 27.dp)
}
