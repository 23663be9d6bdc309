/*
 * Builds a thread's dropdown context menu. ThreadContextMenu wraps a Material 3 DropdownMenu and
 * hands ThreadContextMenuContent callbacks that run the caller's action and then onDismissRequest.
 * ThreadContextMenuContent picks which rows to show from isJoined and the session's watch setting.
 * ThreadContextMenuItem draws each row. The caller owns the expanded flag, so it has to turn
 * expanded off in onDismissRequest for the menu to close.
 */
package threadview

import androidx.compose.foundation.clickable
import app.icons.CommentOut
import app.icons.GroupFilled
import app.icons.CommentIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dordavel.channel.desk.android.enumerate.watchTypeIconId
import com.dordavel.channel.desk.android.enumerate.watchTypeTitleTranslationKey


import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ThreadSession

import app.extensions.translateInComposition

import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun ThreadContextMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    isJoined: Boolean,
    session: ThreadSession?,
    watchType: WatchType?,
    onNotificationSettingClick: () -> Unit,
    onParticipantsClick: () -> Unit,
    onLeaveThreadClick: () -> Unit,
    onJoinThreadClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The offset is zero, so the menu opens right at its anchor. The corners are rounded and the
    // background comes from the theme's menu color.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = DpOffset(0.dp, 0.dp),
        shape = RoundedCornerShape(16.dp),
        containerColor = BezierTheme.colorsV3.menuBackground
    ) {
        // Each callback is wrapped so a row tap runs the caller's action first and then closes the
        // menu. Callers therefore never have to dismiss the menu themselves after a choice.
        ThreadContextMenuContent(
            isJoined = isJoined,
            session = session,
            watchType = watchType,
            onNotificationSettingClick = {
                onNotificationSettingClick()
                onDismissRequest()
            },
            onParticipantsClick = {
                onParticipantsClick()
                onDismissRequest()
            },
            onLeaveThreadClick = {
                onLeaveThreadClick()
                onDismissRequest()
            },
            onJoinThreadClick = {
                onJoinThreadClick()
                onDismissRequest()
            }
        )
    }
}

@Composable
private fun ThreadContextMenuContent(
    isJoined: Boolean,
    session: ThreadSession?,
    watchType: WatchType?,
    onNotificationSettingClick: () -> Unit,
    onParticipantsClick: () -> Unit,
    onLeaveThreadClick: () -> Unit,
    onJoinThreadClick: () -> Unit
) {
    // The notification row shows only when the user has joined and the session has a watch value.
    // A null session, or a session whose watch is null, skips the row.
    if (isJoined && session?.watch != null) {
        // A session on the default watch type shows the given watch type instead
        val resolvedWatch = session.watch.takeIf { it != WatchType.Default } ?: watchType
        // If the session watch is Default and watchType is null, resolvedWatch is null. The icon
        // id then falls back to 0 and subText is null, so the row shows only its title with no
        // icon and no subtitle.
        ThreadContextMenuItem(
            text = Defaults.notification.settingTitle.translate(),
            iconResId = resolvedWatch?.watchTypeIconId ?: 0,
            subText = resolvedWatch?.watchTypeTitleTranslationKey?.translateInComposition(),
            onClick = onNotificationSettingClick
        )
    }

    // The participants row is always shown, whether or not the user has joined.
    ThreadContextMenuItem(
        text = Defaults.thread.contextMenu.participants.title.translate(),
        imageVector = ThemeDefaults.GroupFilled.imageVector,
        onClick = onParticipantsClick
    )

    Divider(
        color = BezierTheme.colorsV3.divider,
        thickness = 1.dp
    )

    // Exactly one of the leave and join rows is shown. The join row uses the accent color for both
    // its icon and its text.
    if (isJoined) {
        ThreadContextMenuItem(
            text = Defaults.thread.contextMenu.leaveThread.translate(),
            imageVector = ThemeDefaults.CommentOut.imageVector,
            onClick = onLeaveThreadClick
        )
    } else {
        ThreadContextMenuItem(
            text = Defaults.thread.contextMenu.joinThread.translate(),
            imageVector = ThemeDefaults.CommentIn.imageVector,
            onClick = onJoinThreadClick,
            iconTint = BezierTheme.colorsV3.accent,
            textColor = BezierTheme.colorsV3.accent
        )
    }
}

@Composable
private fun ThreadContextMenuItem(
    text: String,
    imageVector: ImageVector? = null,
    iconResId: Int? = null,
    iconTint: Color? = null,
    subText: String? = null,
    textColor: Color = BezierTheme.colorsV3.textPrimary,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width that is left over, which pushes the icon
        // to the trailing edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = text,
                color = textColor,
                fontSize = 16.sp
            )
            // The second, smaller line in the secondary text color appears only when subText is
            // not null.
            subText?.let {
                Text(
                    text = it,
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 14.sp
                )
            }
        }
        // This gap is always added, even when no icon follows it.
        Spacer(Modifier.width(12.dp))
        // A vector icon takes priority over a resource id. A resource id of null or 0 draws no
        // icon at all. Either kind of icon is tinted with iconTint, or with the theme's primary
        // icon color when iconTint is null.
        if (imageVector != null) {
            Icon(
                painter = rememberVectorPainter(imageVector),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint ?: BezierTheme.colorsV3.iconPrimary
            )
        } else if (iconResId != null && iconResId != 0) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint ?: BezierTheme.colorsV3.iconPrimary
            )
        }
    }
}
