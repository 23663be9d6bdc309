/*
 * Renders one manager as a list row. The row shows a 36 dp avatar with a status marker, then a
 * single-line name followed by an optional status emoji and a "Me" badge. An optional one-line
 * description sits below. The first overload converts a ManagerOnlineItem into a
 * ManagerWithOnlineListItemState and passes it to the second overload, which draws only from that
 * state. The row can therefore also be driven by a state built elsewhere.
 */
package feature.main2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle
import app.bezier.component.addListItemPadding
import app.component.FlexBoxRow
import app.manager.list.ManagerOnlineItem
import app.resources.ResourceIdsB
import app.ui.text.rememberEmojiPainter as rememberEmojiPainterFromSource
import app.ui.theme.BezierTheme
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.entity.nameDesc.getDescription
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.AvatarWithContent
import io.channel.bezier.component.Badge
import io.channel.bezier.component.statusFor
import io.channel.desk.android.domain.model.alias.Emoji

/**
 * Maps the item's manager to row state. The avatar counts as online whenever the item's online
 * value is non-null, and that flag goes to statusFor together with the manager's doNotDisturb
 * flag.
 */
@Composable
fun ManagerWithOnlineListItem(
    managerOnlineItem: ManagerOnlineItem,
    modifier: Modifier = Modifier,
    isMine: Boolean = false,
    exceptListItemPadding: Boolean = false
) {
    // A status emoji is wrapped in Emoji only when present, so a null stays null and no emoji
    // image is drawn later.
    ManagerWithOnlineListItem(
        ManagerWithOnlineListItemState(
            managerId = managerOnlineItem.manager.id,
            avatarUrl = managerOnlineItem.manager.avatarUrl,
            avatarStatusType =
                statusFor(managerOnlineItem.online != null, managerOnlineItem.manager.doNotDisturb),
            name = managerOnlineItem.manager.getName(),
            statusEmoji = managerOnlineItem.manager.statusEmoji?.let { Emoji(it) },
            description = managerOnlineItem.manager.getDescription(),
            isMine = isMine,
            exceptListItemPadding = exceptListItemPadding
        ),
        modifier
    )
}

/**
 * Stateless overload: every visible part comes from the state, and modifier is applied to the
 * container.
 */
@Composable
fun ManagerWithOnlineListItem(
    managerWithOnlineListItemState: ManagerWithOnlineListItemState,
    modifier: Modifier = Modifier
) {
    // The avatar loads from avatarUrl, and the same block resource is shown while loading and
    // after a failed load.
    ListItemContainer(
        leading = {
            AvatarWithContent(
                painter = rememberAsyncImagePainter(
                    model = managerWithOnlineListItemState.avatarUrl,
                    placeholder = rememberAsyncImagePainter(ResourceIdsB.idBlockS3),
                    error = rememberAsyncImagePainter(ResourceIdsB.idBlockS3)
                ),
                status = managerWithOnlineListItemState.avatarStatusType,
                avatarSize = Avatar.AvatarSize.Size36
            )
        },
        modifier = modifier.run {
            // List-item padding is chained after the caller's modifier unless the state opts out
            // through exceptListItemPadding.
            if (!managerWithOnlineListItemState.exceptListItemPadding) {
                then(Modifier.addListItemPadding())
            } else {
                this
            }
        },
        buttonStyle = ButtonStyle.L,
        content = {
            Column {
                // The name, emoji and badge share one row, spaced 6 dp apart and centred
                // vertically.
                FlexBoxRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the name gets a non-zero first flex argument; the emoji and badge pass
                    // zeros. A long name is cut to one line with an ellipsis.
                    Text(
                        text = managerWithOnlineListItemState.name,
                        modifier = Modifier.flex(1f, 0f),
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The emoji is drawn only when the state has one, at 16 dp and without a
                    // content description.
                    if (managerWithOnlineListItemState.statusEmoji != null) {
                        Image(
                            rememberEmojiPainterFromSource(managerWithOnlineListItemState.statusEmoji),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .flex(0f, 0f)
                        )
                    }
                    // The badge label is the literal text "Me" rather than a resource string.
                    if (managerWithOnlineListItemState.isMine) {
                        Badge(
                            text = "Me",
                            modifier = Modifier.flex(0f, 0f),
                            size = Badge.Size.XS
                        )
                    }
                }
                // A null or empty description hides the second line entirely.
                if (!managerWithOnlineListItemState.description.isNullOrEmpty()) {
                    // Newlines become spaces so that a multi-line description still reads as one
                    // ellipsized line.
                    Text(
                        text = managerWithOnlineListItemState.description.replace("\n", " "),
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    )
}
