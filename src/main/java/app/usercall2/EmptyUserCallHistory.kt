/*
 * Draws the placeholder shown when the user's call history is empty. A full-width column holds an
 * 80 dp call icon, a 20 dp gap and an 18 sp medium-weight translated message, all centered
 * horizontally. Both colors come from the theme, so the placeholder follows theme changes.
 */
package app.usercall2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ObroDex
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
fun EmptyUserCallHistory(
  modifier: Modifier = Modifier
) {
  // fillMaxWidth is added after the caller's modifier, so the column fills the width allowed by
  // any constraints the caller sets earlier in the chain.
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      ThemeDefaults.ObroDex.imageVector,
      contentDescription = null,
      modifier = Modifier.size(80.dp),
      tint = BezierTheme.colorsV3.iconTint
    )

    Spacer(modifier = Modifier.height(20.dp))

    Text(
      text = translate(Defaults.strings().userCall().emptyHistory()),
      color = BezierTheme.colorsV3.textColor,
      fontSize = 18.sp,
      fontWeight = FontWeight.Medium,
    )
  }
}
