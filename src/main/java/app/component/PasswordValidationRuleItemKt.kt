/*
 * Shows one password rule as an icon-and-label row whose look follows isValid. A met rule shows a
 * success check with success-colored text. An unmet rule shows a muted cancel icon with muted
 * text. The label is the translation of the rule's i18n key.
 */
package app.component

import androidx.compose.foundation.layout.Arrangement
import app.icons.getCancelCircleFilled
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.translate
import app.icons.CheckCircleFilled
import app.password.PasswordRule
import app.manager2.toPasswordRule
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable fun PasswordValidationRuleItem(
  rule: PasswordRule,
  isValid: kotlin.Boolean,
  modifier: Modifier = Modifier
) {
  // Top alignment keeps the icon beside the first line when a long rule label wraps.
  Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    modifier = modifier
  ) {
    // The 1dp vertical padding moves the 16dp icon down slightly from the row's top edge, next to
    // the 14sp text.
    Icon(
      modifier = Modifier.padding(vertical = 1.dp).size(16.dp),
      imageVector = if (isValid) ThemeDefaults.CheckCircleFilled.imageVector else ThemeDefaults.getCancelCircleFilled().imageVector,
      contentDescription = null,
      tint = if (isValid) BezierTheme.colorsV3.iconSuccess else BezierTheme.colorsV3.iconMuted
    )
    Text(
      text = translate(rule.toPasswordRule()),
      color = if (isValid) BezierTheme.colorsV3.textSuccess else BezierTheme.colorsV3.textMuted,
      fontSize = 14.sp
    )
  }
}
