/*
 * Lays out a row with an icon-only info button at the start and a labelled preview button at the
 * end. Both clicks go straight to the caller's callbacks. visible and loading only change the
 * preview button: they decide whether it is enabled and whether its leading slot shows the sms
 * icon or a spinner.
 */
package app.inputui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.icons.getInfoIcon
import app.icons.Sms
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/** Row with an info button and a preview button; the preview button shows a spinner while [loading]. */
@Composable
internal fun MobiusXmsAccessoryView(
  visible: Boolean,
  loading: Boolean,
  onInfoClick: () -> Unit,
  onPreviewClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // SpaceBetween places the two buttons at opposite ends of the full-width row.
  Row(
    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // No enabled argument is passed, so neither visible nor loading affects this button.
    Button2(
      size = ButtonSize.S,
      type = ButtonType2.Secondary,
      color = ButtonColor2.MonochromeLight,
      onClick = onInfoClick,
      leadingIcon =
        rememberVectorPainter(ThemeDefaults.getInfoIcon().imageVector),
    )
    // Enabled only when visible is true and loading is false. With visible=true and loading=true
    // it is disabled, so a preview can't be triggered again while one is loading.
    Button2(
      size = ButtonSize.S,
      type = ButtonType2.Secondary,
      color = ButtonColor2.MonochromeLight,
      onClick = onPreviewClick,
      enabled = visible && !loading,
      text = translate(Defaults.xmsAccessory.preview.button.title.text),
      leadingSlot = { iconSize: Dp ->
        if (loading) {
          // Sizing to iconSize gives the spinner the icon's width, which keeps the button's layout
          // steady when loading toggles.
          CircularProgressIndicator(
            modifier = Modifier.width(iconSize),
            color = BezierTheme.colorsV3.progressIndicator,
            strokeWidth = 4.dp,
            strokeCap = StrokeCap.Round,
          )
        } else {
          Icon(
            imageVector = ThemeDefaults.Sms.imageVector,
            contentDescription = null,
            modifier = Modifier.width(iconSize),
            tint = BezierTheme.colorsV3.iconTint,
          )
        }
      },
    )
  }
}
