/*
 * Draws a Google sign-in button as a rounded, clickable row with the Google logo, a 4dp gap and a
 * bold label, all centered. Callers can replace the label, as the sign-up sheet does, and set its
 * width through modifier.
 */
package app.signin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import app.component.HorizontalSpacer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.res.Drawables

@Composable
fun GoogleLoginButton(
  text: String = translate(Defaults.signIn.googleLogin),
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // Order matters: clip comes before clickable and background so the ripple and fill follow the
  // 16dp corners, and padding comes last so the 14dp vertical space sits inside the tappable,
  // filled area.
  Row(
    modifier =
      modifier
        .clip(RoundedCornerShape(16.dp))
        .clickable(onClick = onClick)
        .background(BezierTheme.colors.buttonBackground)
        .padding(vertical = 14.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      painter = painterResource(Drawables.googleLogo),
    )
    HorizontalSpacer(4.dp)
    Text(
      text = text,
      modifier = Modifier.padding(vertical = 1.dp, horizontal = 2.dp),
      color = BezierTheme.colors.textPrimary,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold
    )
  }
}
