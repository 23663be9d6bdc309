/*
 * Shows text through AnimatedVisibility: it appears at once when show turns true and fades out over
 * 500 ms. The text sits on a rounded toast background, 8dp below the top, on one line ending in an
 * ellipsis.
 */
package chat.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme as AppTheme

@Composable
fun DateToast(
    show: Boolean,
    text: String,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = show,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = fadeOut(tween(500)),
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 8.dp)
                .roundedBackground(AppTheme.colors.toastBackground, 10.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppTheme.colors.toastText,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
