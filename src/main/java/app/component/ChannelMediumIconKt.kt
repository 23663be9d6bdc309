/*
 * Renders a messaging medium's icon. App mediums load their icon from iconUrl asynchronously.
 * Primitive mediums use a bundled drawable, except the native messenger, which renders nothing. A
 * null or unrecognized medium falls back to a placeholder glyph in a rounded box. For a native
 * medium, that box gets an outline ring.
 */
package app.component

import androidx.compose.foundation.background
import app.icons.MediumPlaceholder
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.enumerate.Messenger
import io.channel.bezier.component.Avatar
import app.medium.MediumIdentity
import shapes.percentShape
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable fun ChannelMediumIcon(
  size: Avatar.AvatarSize,
  medium: MediumIdentity?,
  isNativeMedium: kotlin.Boolean,
  modifier: Modifier = Modifier
) {
  // Yields a painter for recognized mediums, or null, which selects the placeholder branch below.
  val icon = when (medium) {
    is MediumIdentity.AppMedium -> rememberAsyncImagePainter(medium.medium.iconUrl)

    is MediumIdentity.PrimitiveMedium -> {
      // The native messenger has no icon to show
      if (medium.messenger == Messenger.Native) return
      painterResource(medium.messenger.imageId)
    }
    else -> null
  }

  if (icon != null) {
    Avatar(icon, modifier, isNativeMedium, size = size)
  } else {
    // Without the ring, the placeholder takes the avatar's content size; with it, the size is set
    // next to the outer size instead.
    var nativeMediumModifier = if (!isNativeMedium) modifier.then(Modifier.size(size.avatarSize)) else modifier
    if (isNativeMedium) {
      // The outline fill across the full outer size, inset by borderWidth padding, leaves a ring
      // of that width around the inner box.
      nativeMediumModifier = nativeMediumModifier.then(
        Modifier.size(size.borderedSize)
          .background(BezierTheme.colorsV3.outline, percentShape(42))
          .padding(size.borderWidth)
      )
    }

    // Clipping before the background makes the secondary fill follow the same 42-percent rounded
    // shape as the ring.
    Box(
      modifier = nativeMediumModifier
        .clip(percentShape(42))
        .background(BezierTheme.colorsV3.backgroundSecondary)
    ) {
      Icon(
        imageVector = ThemeDefaults.MediumPlaceholder.imageVector,
        contentDescription = null,
        modifier = Modifier.align(Alignment.Center).size(14.dp),
        tint = BezierTheme.colorsV3.iconSecondary
      )
    }
  }
}
