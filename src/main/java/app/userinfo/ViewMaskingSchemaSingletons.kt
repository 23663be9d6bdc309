/*
 * Holds the two fixed composable lambdas of the row in ViewMaskingSchemaBottomSheetDialog: a lock
 * icon for the leading slot and the translated label for the center slot. Both are built once and
 * shared through instance.
 */
package app.userinfo

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.icons.Lock
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

internal class ViewMaskingSchemaSingletons private constructor() {
    private val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Lock.imageVector,
            contentDescription = null,
            tint = BezierTheme.colors.iconColor
        )
    }

    // The label is translated each time the lambda runs, so it follows the current language.
    private val textLambda: @Composable () -> Unit = {
        Text(
            text = translate("userInfo.viewMaskingSchema"),
            color = BezierTheme.colors.textPrimary
        )
    }

    fun getIconLambda(): @Composable () -> Unit = iconLambda

    fun getTextLambda(): @Composable () -> Unit = textLambda

    companion object {
        val instance = ViewMaskingSchemaSingletons()
    }
}
