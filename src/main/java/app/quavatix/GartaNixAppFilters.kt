/*
 * Renders a horizontally scrolling strip of app filter buttons and reports taps through
 * onAppClick, passing null for the leading entry. showAppFilters sets up the LazyRow and hands its
 * contents to buildAppRow, which emits one "all" item followed by one item per app, keyed by id.
 * Built-in apps reuse the local icon-button composable, while other apps load their avatar through
 * Coil and fall back to an icon if loading fails. The entry equal to selectedApp gets an extra
 * border.
 */
package app.quavatix

import androidx.compose.foundation.Image
import app.icons.Hexahedron
import app.icons.Command
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.api.App
import app.extensions.noRippleClickable
import app.extensions.outsideBorder
import app.icons.All
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
fun showAppFilters(
    apps: List<App>,
    selectedApp: App?,
    onAppClick: (App?) -> Unit,
) {
    LazyRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color = BezierTheme.colorsV3.background),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passes the row's LazyListScope explicitly so buildAppRow can add items from outside the
        // lambda.
        buildAppRow(apps, onAppClick, selectedApp, this)
    }
}

private fun buildAppRow(
    apps: List<App>,
    onAppClick: (App?) -> Unit,
    selectedApp: App?,
    scope: LazyListScope,
) = with(scope) {
    // A null app is the leading "all" entry; built-in apps share the command icon.
    @Composable
    fun allIconButton(app: App?) {
        var modifier =
            Modifier
                .noRippleClickable { onAppClick(app) }
                .size(30.dp)
        // When selectedApp is null, only the leading null entry matches, so "all" shows as
        // selected.
        if (selectedApp == app) {
            modifier =
                modifier.then(
                    Modifier.outsideBorder(
                        color = BezierTheme.colorsV3.selectedBorder,
                        borderWidth = 2.dp,
                        radius = 12.6.dp,
                    ),
                )
        }
        // Clipping comes after the border in the chain, so only the later background, padding and
        // icon are clipped to the rounded shape.
        modifier = modifier.clip(RoundedCornerShape(12.6.dp))
        Icon(
            if (app == null) {
                ThemeDefaults.All.imageVector
            } else {
                ThemeDefaults.Command.imageVector
            },
            contentDescription = null,
            modifier =
                modifier
                    .background(BezierTheme.colorsV3.background)
                    .padding(5.dp),
            tint = BezierTheme.colorsV3.iconTint,
        )
    }
    // This item has no key, while the app items below are keyed by id, which must be unique within
    // apps or LazyRow rejects the list.
    item { allIconButton(null) }
    items(
        items = apps,
        key = {
            it.id
        },
    ) { app ->
        if (app.isBuiltIn) {
          allIconButton(app)
        } else {
          // Apps for which isBuiltIn() is false build the same sized, clickable, bordered and
          // clipped modifier inline, but draw a remote avatar instead of a vector icon.
          var modifier =
            Modifier
              .noRippleClickable { onAppClick(app) }
              .size(30.dp)
          if (selectedApp == app) {
            modifier =
              modifier.then(
                Modifier.outsideBorder(
                  color = BezierTheme.colorsV3.selectedBorder,
                  borderWidth = 2.dp,
                  radius = 12.6.dp,
                ),
              )
          }
          modifier = modifier.clip(RoundedCornerShape(12.6.dp))
          val painter =
            rememberAsyncImagePainter(
                model = app.avatarUrl,
            )
          // Shows a placeholder icon when the avatar cannot be loaded.
          if (painter.state is AsyncImagePainter.State.Error) {
            Icon(
                imageVector = ThemeDefaults.Hexahedron.imageVector,
                contentDescription = null,
                modifier =
                    modifier
                        .background(BezierTheme.colorsV3.background)
                        .padding(5.dp),
                tint = BezierTheme.colorsV3.iconTint,
            )
            // Ends this item's content early so the Image below is not drawn over the placeholder.
            return@items
          }
          Image(
              painter = painter,
              contentDescription = null,
              modifier = modifier,
          )
        }
    }
}
