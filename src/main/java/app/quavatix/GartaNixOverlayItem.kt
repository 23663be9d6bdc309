/*
 * Draws one clickable 52dp row for a slash command: an optional 30dp app icon, then the command
 * name prefixed with a slash and, when present, a one-line description. The icon follows the same
 * choice as the label row. Built-in apps get the command vector, other apps get their Coil-loaded
 * avatar, and the hexahedron icon replaces the avatar if that load errors. When app is null no
 * icon is drawn, so the text starts at the row's leading edge. A tap anywhere on the row calls
 * onClick.
 */
package app.quavatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.dordavel.channel.desk.android.model.entity.nameDesc.description
import com.dordavel.channel.desk.android.model.entity.nameDesc.name

import androidx.compose.material.Icon as BezierIcon

import app.icons.Command
import app.icons.Hexahedron

import io.channel.desk.android.domain.model.Command

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun GartaNixOverlayItem(command: Command, onClick: () -> Unit, app: App? = null) {
  // clickable comes before any padding, so the touch area and ripple cover the full width. The
  // height is set on the area inside the outer 10dp padding. The inner 6dp padding insets the
  // content further, to 16dp on each side in total.
  Row(
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onClick)
      .padding(horizontal = 10.dp)
      .height(52.dp)
      .padding(horizontal = 6.dp),
  ) {
    when {
      // This test is false both when app is null and when isBuiltIn is false, so both cases reach
      // the else branch, which drops the null case next.
      app?.isBuiltIn == true -> {
        // The 4dp padding inside the 30dp box leaves a 22dp area for the glyph.
        BezierIcon(
          imageVector = BezierIcons.Command.imageVector,
          contentDescription = null,
          modifier = Modifier
            .size(30.dp)
            .background(BezierTheme.colors.iconBackground)
            .clip(RoundedCornerShape(12.6.dp))
            .padding(4.dp),
          tint = BezierTheme.colors.iconTint,
        )
      }

      else -> {
        if (app != null) {
          val logoPainter = rememberAsyncImagePainter(model = app.avatarUrl)
          // Fall back to a generic icon when the app avatar cannot be loaded
          if (logoPainter.state is AsyncImagePainter.State.Error) {
            // Clipping before the background gives the fallback a rounded tinted tile. The 5dp
            // padding leaves a 20dp area for the glyph.
            BezierIcon(
              imageVector = BezierIcons.Hexahedron.imageVector,
              contentDescription = null,
              modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(12.6.dp))
                .background(BezierTheme.colors.iconBackground)
                .padding(5.dp),
              tint = BezierTheme.colors.iconTint,
            )
          } else {
            Image(
              painter = logoPainter,
              contentDescription = null,
              modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(12.6.dp)),
            )
          }
        }
      }
    }
    // The Column has no weight, so it is measured after the icon and takes the width left over
    // after the 10dp gap.
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
      // A command named help is shown as /help.
      Text(
        text = "/${command.name}",
        color = BezierTheme.colors.commandText,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
      // Copying the description to a local val lets the null check smart-cast it for Text. With no
      // description, only the name line is drawn, centred in the row.
      val description = command.description
      if (description != null) {
        Text(
          text = description,
          color = BezierTheme.colors.descriptionText,
          fontSize = 14.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }
    }
  }
}
