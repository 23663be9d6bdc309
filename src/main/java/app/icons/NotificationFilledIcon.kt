/*
 * NotificationFilled() yields a fresh ThemeProvider per call, tied to
 * ResourceIdsB.notificationFilled; its typography getter draws the 24×24 vector once and then
 * serves it from the file-level cache.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards
private var cachedNotificationFilled: ImageVector? = null

fun ThemeDefaults.NotificationFilled() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.notificationFilled
  override val typography: ImageVector
    get() {
      var icon = cachedNotificationFilled
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "NotificationFilled",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f
      ) {
        // The chord from x 8.126 to 15.874 is 7.748 long against a 4.002 radius. So the small
        // arc's centre sits about 1.0 above y 19, and its lowest point reaches about y 22.
        moveTo(15.874f, 19f)
        arcTo(4.002f, 4.002f, 14.530095f, false, true, 8.126f, 19f)
        close()
        // The second subpath is the larger body, kept 1 unit above the cap at y 18. It returns to
        // (12.002,2) without close() and relies on the fill's implicit closing.
        moveTo(12.002f, 2f)
        arcTo(6.145f, 6.145f, 270f, false, true, 18.147f, 8.144f)
        curveTo(18.147f, 9.699f, 18.583f, 11.224f, 19.405f, 12.544f)
        lineTo(21.757f, 16.32f)
        arcTo(1.1f, 1.1f, 328.17862f, false, true, 20.822f, 18f)
        lineTo(3.181f, 18f)
        arcTo(1.1f, 1.1f, 90.14559f, false, true, 2.251f, 16.317f)
        lineTo(4.599f, 12.545f)
        arcTo(8.34f, 8.34f, 31.89253f, false, false, 5.858f, 8.144f)
        arcTo(6.144f, 6.144f, 180f, false, true, 12.002f, 2f)
      }.build()
      cachedNotificationFilled = icon
      return icon
    }
}
