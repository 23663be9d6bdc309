/*
 * Provides a stateless empty-state composable. Its only behavior is forwarding the button press to
 * the caller's callback, and its texts come from translation keys.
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
import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.widget.Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType

/**
 * Shown in the media picker when no media is accessible: a centered message
 * and a button that lets the user manage the media permission.
 */
@Composable
fun NoAccessibleMediaPicker(
    onManageMediaPermissionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier decides the column's size, and the centering applies within the space
    // it gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message is looked up by translation key rather than hardcoded, and it is centered to
        // match the column.
        Text(
            text = translate(key = TranslationKeys.mediaPicker.permission.noAccessibleMedia.description),
            color = BezierTheme.colors.value,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // This puts a fixed 12 dp gap between the message and the button.
        Spacer(modifier = Modifier.height(12.dp))

        // The click is passed straight through, so the caller decides how permission management is
        // opened.
        Button(
            size = ButtonSize.M,
            type = ButtonType.Secondary,
            colors = ButtonColor.MonochromeDark,
            onClick = onManageMediaPermissionClick,
            text = translate(key = TranslationKeys.mediaPicker.permission.noAccessibleMedia.manageButton),
        )
    }
}
