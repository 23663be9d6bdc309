/*
 * Renders a small, secondary, monochrome button labeled with a language name and a trailing
 * down-chevron icon. No state is held here.
 */
package document.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.icons.createChevronSmallDownIcon
import app.ui.theme.BezierIcons

@Composable
internal fun LanguageButton(
  localizedLanguageName: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Clicks and the modifier are passed straight through, so the parent decides the action, size
  // and placement.
  Button2(
    size = ButtonSize.S,
    type = ButtonType2.Secondary,
    color = ButtonColor2.MonochromeDark,
    onClick = onClick,
    modifier = modifier,
    text = localizedLanguageName,
    rightIcon = rememberVectorPainter(image = BezierIcons.createChevronSmallDownIcon().imageVector),
  )
}
