/*
 * Draws a search-field-shaped pill that only opens search when tapped: a 40dp rounded row with a
 * search icon and the translated placeholder text, and every tap calls onClick.
 */
package app.component

import androidx.compose.foundation.clickable
import app.icons.getSearch
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as I18nKeys
import app.ui.text.translate
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable fun SearchBarButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
  val colorKey = BezierTheme.colorsV3.backgroundSecondary
  // Remembered so that clickable keeps the same interaction source across recompositions; with
  // indication set to null, a tap shows no ripple.
  val interactionSource = remember { MutableInteractionSource() }
  val placeholder = translate(I18nKeys.search.searchBar.placeholder.key)

  // Background and clickable come before padding, so the rounded fill and the tap target both
  // cover the full 40dp height, padding included.
  Row(
    modifier = modifier
      .height(40.dp)
      .roundedBackground(backgroundColor = colorKey, borderRadius = 12.dp)
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
      )
      .padding(horizontal = 12.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      imageVector = ThemeDefaults.getSearch().imageVector,
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = BezierTheme.colorsV3.iconSecondary
    )

    // weight(1f) lets the placeholder take the row's remaining width, so the pill stretches to any
    // width the caller sets.
    Text(
      text = placeholder,
      color = BezierTheme.colorsV3.textPlaceholder,
      fontSize = 16.sp,
      modifier = Modifier.padding(start = 6.dp).weight(1f)
    )
  }
}
