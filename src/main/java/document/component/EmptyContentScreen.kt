/*
 * Shows a centered empty-state placeholder: a large document icon above a translated message,
 * stacked in a column that spans the caller's width.
 */
package document.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.Document
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
internal fun EmptyContentScreen(
  modifier: Modifier = Modifier,
) {
  // fillMaxWidth is chained after the caller's modifier, so the width always fills while the
  // caller controls height and padding. Vertical centering only shows when the caller gives the
  // column more height than its content.
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The icon is decorative: its null contentDescription means accessibility services read only
    // the message below it.
    Icon(
      imageVector = BezierIcons.Document.imageVector,
      contentDescription = null,
      modifier = Modifier.size(80.dp),
      tint = BezierTheme.colorsV3.emptyStateIcon,
    )

    Spacer(modifier = Modifier.height(20.dp))

    Text(
      text = translate(Defaults.document.emptyContent()),
      color = BezierTheme.colorsV3.secondaryText,
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
    )
  }
}
