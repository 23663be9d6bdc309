/*
 * Holds two composable lambdas that draw the two rows of the media-permission bottom sheet, each
 * as translated 16sp text in the theme's text color.
 */
package app.compose.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object MobiusManageMediaPermissionSingletons {
    /**
     * Since these are vals of an object, each lambda is built once, so every caller gets the same
     * instance.
     */
    val titleLambda: @Composable () -> Unit = { TitleContent.Content() }
    val descriptionLambda: @Composable () -> Unit = { DescriptionContent.Content() }

    object TitleContent {
        @Composable
        fun Content() {
            Text(
                text = translate(Defaults.manageMediaPermission().bottomSheet().selectMoreMedia()),
                color = BezierTheme.colors.textColor,
                fontSize = 16.sp,
            )
        }
    }

    object DescriptionContent {
        @Composable
        fun Content() {
            Text(
                text = translate(Defaults.manageMediaPermission().bottomSheet().openSetting()),
                color = BezierTheme.colors.textColor,
                fontSize = 16.sp,
            )
        }
    }
}
