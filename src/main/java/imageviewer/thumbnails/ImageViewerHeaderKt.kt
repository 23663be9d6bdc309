/*
 * Draws the top bar of an image viewer for one ImageViewerItem. On the left is an area showing the
 * sender's avatar, name and creation date, and on the right is a row of action icons. One flag,
 * set when an avatar URL or a name exists, decides what the left area shows and whether the
 * download, apps and divider items appear; the close icon is always drawn. Taps are not handled
 * here but passed to the caller through the callbacks, so the function keeps no state and redraws
 * only from item and showApps.
 */
package imageviewer.thumbnails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.media.ImageViewerItem
import app.component.rememberAvatarPainter
import app.extensions.borderlessClickable
import app.icons.Apps
import app.icons.Cancel
import app.icons.ChevronSmallRight
import app.icons.Download
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import io.channel.bezier.component.Avatar

@Composable
fun ImageViewerHeader(
    item: ImageViewerItem,
    showApps: Boolean,
    onHeaderClick: (link: ChatLink) -> Unit,
    onDownloadClick: () -> Unit,
    onClipClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // True when either avatarUrl or name is non-null; createdAt alone does not count. An item
    // carrying only a date therefore gets hasProfile false, an empty left area, and only the close
    // icon.
    val hasProfile = item.avatarUrl != null || item.name != null

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The bar has a fixed 64dp height. Because each icon keeps 8dp of inner padding, the
        // visible gap after the last glyph is 10 + 8 = 18dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(start = 20.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A click handler is attached only when chatLink is non-null; without a link the left
            // area ignores taps but still draws the same content.
            val clickModifier = if (item.chatLink != null) {
                Modifier.borderlessClickable(radius = 0.dp) {
                    onHeaderClick(item.chatLink)
                }
            } else {
                Modifier
            }

            // weight(1f) gives this area only the width left over after the icon row takes its
            // natural size, so a long name is cut with an ellipsis instead of pushing the icons
            // out.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .then(clickModifier),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (hasProfile) {
                    // The avatar and its 10dp spacer appear or disappear together. With a name but
                    // no avatarUrl, the text starts right at the 20dp start padding.
                    if (item.avatarUrl != null) {
                        Avatar(
                            painter = rememberAvatarPainter(
                                url = item.avatarUrl,
                            ),
                            size = Avatar.AvatarSize.Size36,
                        )

                        Spacer(modifier = Modifier.width(10.dp))
                    }

                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // Name and date are checked separately, so either line can appear alone.
                        // For example, avatar plus date with no name shows the date next to the
                        // avatar.
                        if (item.name != null) {
                            Text(
                                text = item.name,
                                color = BezierTheme.colors.text,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }

                        if (item.createdAt != null) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Previews show a fixed sample date
                                val date = if (LocalInspectionMode.current) {
                                    "2024-11-11 2:30 AM"
                                } else {
                                    // Outside preview mode, the real timestamp is formatted with
                                    // the Iso format type.
                                    TimeUtils2.format(item.createdAt, DateFormatType.Iso)
                                }

                                Text(
                                    text = date,
                                    color = BezierTheme.colors.text,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                Spacer(modifier = Modifier.width(2.dp))
                                // The chevron follows the date whenever a date is shown, whether
                                // or not chatLink made the area clickable.
                                Icon(
                                    imageVector = BezierIcons.ChevronSmallRight.imageVector,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = BezierTheme.colors.icon,
                                )
                            }
                        }
                    }
                } else {
                    // Without profile data, an empty weighted spacer still fills the width, so the
                    // close icon stays at the far right end.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }


            // IntrinsicSize.Min gives the row a definite height taken from its children, so the
            // divider's fillMaxHeight follows the 40dp icons rather than the full 64dp bar.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (hasProfile) {
                    // The order of modifiers matters. Size comes first, so the tap area and the
                    // 20dp-radius ripple cover the whole 40dp circle, and the padding after it
                    // shrinks only the drawn glyph to 24dp.
                    Icon(
                        imageVector = BezierIcons.Download.imageVector,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .borderlessClickable(
                                radius = 20.dp,
                                onClick = onDownloadClick
                            )
                            .padding(8.dp),
                        tint = BezierTheme.colors.icon,
                    )
                }

                // The apps icon needs both conditions; with showApps true but no profile it stays
                // hidden. Its tap calls onClipClick.
                if (hasProfile && showApps) {
                    Icon(
                        imageVector = BezierIcons.Apps.imageVector,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .borderlessClickable(
                                radius = 20.dp,
                                onClick = onClipClick
                            )
                            .padding(8.dp),
                        tint = BezierTheme.colors.icon,
                    )
                }

                if (hasProfile) {
                    // The divider shows only alongside the profile-dependent icons. Its vertical
                    // padding keeps it 6dp short of the row's top and bottom, and CircleShape
                    // rounds its ends.
                    Box(
                        modifier = Modifier.width(13.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(6.dp)
                                .fillMaxHeight()
                                .width(4.dp)
                                .clip(CircleShape)
                                .background(BezierTheme.colors.divider)
                        )
                    }
                }

                // The close icon is drawn in every case, so the viewer can always be dismissed
                // even when no other action appears.
                Icon(
                    imageVector = BezierIcons.Cancel.imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .borderlessClickable(
                            radius = 20.dp,
                            onClick = onCloseClick
                        )
                        .padding(8.dp),
                    tint = BezierTheme.colors.icon,
                )
            }
        }
    }
}
