/*
 * Four list row sizes, where each step up adds 4dp of minimum height and 2dp of vertical padding.
 */
package app.bezier.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ListItemSize(val minHeight: Dp, val verticalPadding: Dp) {
    S(minHeight = 36.dp, verticalPadding = 3.dp),
    M(minHeight = 40.dp, verticalPadding = 5.dp),
    L(minHeight = 44.dp, verticalPadding = 7.dp),
    XL(minHeight = 48.dp, verticalPadding = 9.dp),
    ;
}
