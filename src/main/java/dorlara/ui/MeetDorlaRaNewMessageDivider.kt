/*
 * Draws a full-width separator in which a translated, bold, single-line label sits between two
 * thin horizontal lines. The lines and the label all use the theme's divider color, so they read
 * as one element.
 */
package dorlara.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme as MeetTheme

@Composable
fun renderNewMessageDivider() {
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 4.dp),
      verticalAlignment = Alignment.CenterVertically) {
    // Both line boxes have weight 1f. The label is measured first, and the remaining width is
    // split equally between the boxes, which keeps the label centered.
    Box(
        modifier = Modifier.weight(1.0f).height(1.dp).background(MeetTheme.colors.divider)
    )
    // With maxLines = 1, a long translation stays on a single line instead of wrapping and making
    // the divider taller.
    Text(
        translate(Defaults.newMessageDivider),
        modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        color = MeetTheme.colors.divider
    )
    // This box matches the left line, so the two sides are the same length.
    Box(
        modifier = Modifier.weight(1.0f).height(1.dp).background(MeetTheme.colors.divider)
    )
  }
}
