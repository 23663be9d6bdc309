/*
 * Composes the scroll-to-bottom text: the translated string in the theme's buttonText color, size
 * 14.sp, on one line ending in an ellipsis.
 */
package chat.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme as AppTheme

internal val ScrollToBottomButtonLabel: @Composable () -> Unit = {
    Text(
        text = Strings.scrollToBottom.translate(),
        color = AppTheme.colors.buttonText,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
