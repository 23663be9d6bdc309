/*
 * Draws the screen shown when media permission is denied: a centred, translated explanation above
 * a secondary monochrome button. The button only forwards its click to onSettingClick, so opening
 * settings is left to the caller.
 */
package app.mediapicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as BezierButton
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun MobiusMediaPickerDenied(
    onSettingClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Center alignment keeps a message that wraps onto several lines lined up under the
        // centred column.
        Text(
            text = translate(Defaults.input.mediaPicker.permissionDenied.message),
            color = BezierTheme.colors.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The button label comes from the same permissionDenied text group as the message, through
        // the same translate call.
        BezierButton(
            size = ButtonSize.M,
            type = ButtonType.Secondary,
            color = ButtonColor.MonochromeDark,
            onClick = onSettingClick,
            text = translate(Defaults.input.mediaPicker.permissionDenied.settingButton)
        )
    }
}
