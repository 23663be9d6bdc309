/*
 * Renders a full-width label row for an app, with a 20dp icon followed by the app's title on one
 * line. The icon is chosen in one of three ways. Built-in apps always get the command vector icon.
 * Other apps load their avatarUrl through Coil, and a failed load swaps that image for the
 * hexahedron vector icon. All colors come from BezierTheme.
 */
package app.quavatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.dordavel.channel.desk.android.model.api.App

import androidx.compose.material.Icon as BezierIcon

import app.icons.Command
import app.icons.Hexahedron

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun GartaNixLabel(app: App) {
  // sizeIn(minHeight = 32.dp) lets the row grow taller than 32dp but never shorter. Padding comes
  // after background, so the 16dp horizontal inset sits inside the colored area.
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    modifier = Modifier
      .fillMaxWidth()
      .sizeIn(minHeight = 32.dp)
      .background(BezierTheme.colors.labelBackground)
      .padding(horizontal = 16.dp),
  ) {
    if (app.isBuiltIn) {
      BezierIcon(
        imageVector = BezierIcons.Command.imageVector,
        contentDescription = null,
        modifier = Modifier
          .size(20.dp)
          .clip(RoundedCornerShape(8.4.dp)),
        tint = BezierTheme.colors.iconTint,
      )
    } else {
      // The painter starts loading when first composed. Its state change recomposes this branch,
      // so the Image branch is shown until a load ends in an error.
      val logoPainter = rememberAsyncImagePainter(model = app.avatarUrl)
      // Fall back to a generic icon when the app avatar cannot be loaded
      if (logoPainter.state is AsyncImagePainter.State.Error) {
        BezierIcon(
          imageVector = BezierIcons.Hexahedron.imageVector,
          contentDescription = null,
          modifier = Modifier
            .size(20.dp)
            .clip(RoundedCornerShape(8.4.dp)),
          tint = BezierTheme.colors.iconTint,
        )
      } else {
        Image(
          painter = logoPainter,
          contentDescription = null,
          modifier = Modifier
            .size(20.dp)
            .clip(RoundedCornerShape(8.4.dp)),
        )
      }
    }

    // weight(1f, false) caps the title at the width left after the icon and the 8dp gap, without
    // stretching short titles. maxLines = 1 keeps the row to a single line.
    Text(
      text = app.title,
      maxLines = 1,
      color = BezierTheme.colors.labelText,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      overflow = TextOverflow.Ellipsis,
      modifier = Modifier.weight(1f, false),
    )
  }
}
