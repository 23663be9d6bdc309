/*
 * Draws a large list row for a user, with a 36-size avatar followed by a column of one or two
 * single-line, ellipsized texts. The first line is the name and the second is an optional contact
 * summary. All visuals come from UserListItemState, and the caller's modifier gets list-item
 * padding added to it.
 */
package feature.main2.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle
import app.bezier.component.addListItemPadding
import app.component.rememberAvatarPainter
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Avatar.AvatarSize

@Composable
fun UserListItem(
   state: UserListItemState,
   modifier: Modifier = Modifier,
) {
   // The padding is added on top of whatever modifier the caller passes in, so callers should not
   // add the same padding again.
   ListItemContainer(
      modifier = modifier.addListItemPadding(),
      buttonStyle = ButtonStyle.L,
      leading = {
         Avatar(
            painter = rememberAvatarPainter(state.avatarUrl),
            size = AvatarSize.Size36,
         )
      },
      center = {
         Column {
            Text(
               text = state.name,
               color = if (state.isNamed == true) BezierTheme.colors.primary else BezierTheme.colors.secondary,
               fontSize = 16.sp,
               overflow = TextOverflow.Ellipsis,
               maxLines = 1,
            )
            val summary = state.contactSummary
            // A null or empty summary drops the second line entirely, so the row shows only the
            // name.
            if (!summary.isNullOrEmpty()) {
               Text(
                  text = summary,
                  color = BezierTheme.colors.secondary,
                  fontSize = 13.sp,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
               )
            }
         }
      },
   )
}
