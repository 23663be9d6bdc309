/*
 * Draws one manager row for an operator settings list, built from ListItemContainer slots. The
 * private avatar and name composables fill the top slots in both public overloads, so the two
 * variants show the same header. Only the first overload fills the bottom slot, with optional
 * prefix text, a switch bound to the caller's SwitchState, and a chevron. The caller owns the
 * press and switch state and passes it in; nothing here holds state of its own.
 */
package telteno.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.Switch
import app.bezier.component.SwitchState
import app.component.rememberAvatarPainter
import app.icons.ChevronRight
import app.manager2.resolveStatusIcon
import app.ui.text.rememberEmojiPainter
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.alias.Emoji

/**
 * Passes isPress to resolveStatusIcon, so the status badge can change while the row is pressed;
 * the avatar is always drawn at Size30.
 */
@Composable
private fun ManagerAvatar(
    manager: Manager,
    isPress: Boolean,
) {
    Avatar(
        painter = rememberAvatarPainter(manager.avatarUrl),
        status = manager.resolveStatusIcon(isPress),
        size = Avatar.AvatarSize.Size30,
    )
}

@Composable
private fun ManagerName(
    manager: Manager,
    isMe: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take only the width the emoji and badge leave free, so those
        // stay visible and a long name is cut to one line with an ellipsis.
        Text(
            text = manager.getName(),
            modifier = Modifier.weight(1f),
            color = BezierTheme.colors.textNeutral,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The emoji image is added only when statusEmoji is non-null; otherwise the name sits
        // directly beside the badge.
        if (manager.statusEmoji != null) {
            Image(
                painter = rememberEmojiPainter(Emoji(manager.statusEmoji!!)),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }

        // The Badge label is a fixed literal and is not localized here.
        if (isMe) {
            Badge(text = "Me", size = Badge.Size.XS)
        }
    }
}

/**
 * Variant with a bottom control row; switch changes go through the given switchState.
 */
@Composable
fun TelteNoItem(
    manager: Manager,
    isMe: Boolean,
    switchState: SwitchState,
    isPress: Boolean,
    prefixText: String?,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier,
        leading = {
            ManagerAvatar(manager, isPress)
        },
        center = {
            ManagerName(manager, isMe)
        },
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With prefixText set, its weighted text pushes the switch and chevron to the
                // row's end after a 16dp gap; with null, neither text nor spacer is added.
                prefixText?.let {
                    Text(
                        text = prefixText,
                        modifier = Modifier.weight(1f),
                        color = BezierTheme.colors.textNeutralLight,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(Modifier.width(16.dp))
                }
                Switch(switchState)
                // Keeps a fixed 5dp gap between the switch and the 20dp chevron.
                Spacer(Modifier.width(5.dp))
                Icon(
                    BezierIcons.ChevronRight.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = BezierTheme.colors.iconNeutral,
                )
            }
        },
    )
}

/**
 * Header-only variant: the bottom slot is left empty, so there is no switch or chevron.
 */
@Composable
fun TelteNoItem(
    manager: Manager,
    isMe: Boolean,
    isPress: Boolean,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier,
        leading = {
            ManagerAvatar(manager, isPress)
        },
        center = {
            ManagerName(manager, isMe)
        },
    )
}
