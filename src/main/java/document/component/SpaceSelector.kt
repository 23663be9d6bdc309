/*
 * Draws a single-line row with a 24-size avatar loaded from a URL, then the space name or a
 * translated placeholder, then a trailing down chevron. It only displays these; any click handling
 * comes through the caller's modifier.
 */
package document.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.createChevronSmallDownIcon
import app.component.HorizontalSpacer
import app.component.rememberAvatarPainter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Avatar

@Composable
internal fun SpaceSelector(
  avatarUrl: String,
  spaceName: String?,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Avatar(
      size = Avatar.AvatarSize.Size24,
      painter = rememberAvatarPainter(url = avatarUrl),
    )

    HorizontalSpacer(8.dp)

    // weight(1f, fill = false) lets a long name shrink so the chevron stays visible, without
    // stretching a short one. With one line and Ellipsis, the overflow is cut off.
    Text(
      modifier = Modifier.weight(1f, fill = false),
      text = spaceName ?: translate(Defaults.document.spaceNamePlaceholder()),
      color = if (spaceName != null) BezierTheme.colorsV3.primaryText else BezierTheme.colorsV3.secondaryText,
      fontSize = 14.sp,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )

    Icon(
      imageVector = BezierIcons.createChevronSmallDownIcon().imageVector,
      contentDescription = null,
      tint = BezierTheme.colorsV3.secondaryIcon,
    )
  }
}
