/*
 * One icon button entry in a dialog. Its text and colours are composable lambdas, so they resolve
 * during composition.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class IconButtonDialogButton(
        val icon: ImageVector,
        val text: @Composable () -> String,
        val iconColor: @Composable () -> Color,
        val textColor: @Composable () -> Color,
        val onClick: () -> Unit
) : DialogItem
