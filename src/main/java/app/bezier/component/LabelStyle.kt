/*
 * Pairs each label style with its end padding; Button uses none.
 */
package app.bezier.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class LabelStyle(val endPadding: Dp) {
    NonButton(endPadding = 6.dp),
    Button(endPadding = 0.dp),
}
