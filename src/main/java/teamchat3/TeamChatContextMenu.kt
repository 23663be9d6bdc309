/*
 * Renders the dropdown context menu for a chat session. It is built from a fixed sequence of
 * optional rows: two caller-supplied options, a notification setting, a move-section row, an
 * always-present copy-link row, and a leave-chat row set off by a divider. Every row is drawn by
 * the private menuItem helper. Each row's click runs its own callback first and then
 * onDismissRequest, so the menu closes after any choice. Which rows appear depends on the boolean
 * flags, the session's watch value and the moveSectionItemState variant; the composable holds no
 * state and shows nothing unless expanded is true.
 */
package teamchat3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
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
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.enumerate.watchTypeIconId
import com.dordavel.channel.desk.android.enumerate.watchTypeTitleTranslationKey
import app.icons.ChatProgress
import app.icons.Folder
import app.icons.Link
import app.icons.Out
import app.icons.PersonAdd
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.ChatSession
import app.extensions.translateInComposition
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * The caller owns expanded and must set it to false in onDismissRequest, since nothing here
 * changes it; the on-screen row order follows the order of the blocks below.
 */
@Composable
fun showContextMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    hasFirstOption: Boolean,
    hasSecondOption: Boolean,
    canLeaveChat: Boolean,
    session: ChatSession?,
    moveSectionItemState: BrabeRoSettingsUiState,
    defaultWatchType: WatchType?,
    onNotificationSettingClick: () -> Unit,
    onMoveSectionClick: () -> Unit,
    onCopyLinkClick: () -> Unit,
    onLeaveChatClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFirstOptionClick: (() -> Unit)? = null,
    onSecondOptionClick: (() -> Unit)? = null
) {
    // A null session gives a null watch, which drops the notification row entirely.
    val watch = session?.watch

    // A zero offset places the menu at its default anchored position.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = DpOffset(0.dp, 0.dp),
        shape = RoundedCornerShape(16.dp),
        containerColor = BezierTheme.colorsV3.surface
    ) {
        // Menu items configuration based on options
        if (hasFirstOption && hasSecondOption && onFirstOptionClick != null) {
            // The first option needs both flags plus its callback, so hasFirstOption true with
            // hasSecondOption false still hides it.
            menuItem(
                label = translate(Defaults.contextMenu.firstOption),
                icon = BezierIcons.PersonAdd.imageVector,
                onClick = {
                    onFirstOptionClick.invoke()
                    onDismissRequest.invoke()
                }
            )
        }
        
        // This row depends only on its own flag and callback, so it can appear without the first
        // option.
        if (hasSecondOption && onSecondOptionClick != null) {
            menuItem(
                label = translate(Defaults.contextMenu.secondOption),
                icon = BezierIcons.ChatProgress.imageVector,
                onClick = {
                    onSecondOptionClick.invoke()
                    onDismissRequest.invoke()
                }
            )
        }
        
        // Notification Setting
        if (watch != null) {
            // WatchType.Default is resolved to the passed-in defaultWatchType; if that is also
            // null, the row shows its label with no icon and no subtitle.
            val actualWatchType = if (watch == WatchType.Default) {
                defaultWatchType
            } else {
                watch
            }
            
            // 0 stands for no icon here, and menuItem skips an iconRes of 0; for example, a null
            // actualWatchType gives iconId 0 and a null subtitle.
            val iconId = actualWatchType?.watchTypeIconId ?: 0
            val subtitle = actualWatchType?.watchTypeTitleTranslationKey?.let { 
                it.translateInComposition() 
            }
            
            // Passing iconRes rather than icon sends this row to the second branch of menuItem's
            // icon choice.
            menuItem(
                label = translate(Defaults.contextMenu.watchType),
                iconRes = iconId,
                subtitle = subtitle,
                onClick = {
                    onNotificationSettingClick.invoke()
                    onDismissRequest.invoke()
                }
            )
        }
        
        // Move Section
        when (moveSectionItemState) {
            is BrabeRoSettingsUiState.BottomSheetState -> {
                // The icon comes from a URL; a null or empty iconUrl leaves the row without an
                // icon.
                menuItem(
                    label = translate(Defaults.moveSection.item.label),
                    iconUrl = moveSectionItemState.iconUrl,
                    subtitle = moveSectionItemState.subtitle,
                    onClick = {
                        onMoveSectionClick.invoke()
                        onDismissRequest.invoke()
                    }
                )
            }
            is BrabeRoSettingsUiState.Folder -> {
                // This variant shares its label and callback with the bottom-sheet variant and
                // differs only in using a fixed vector icon.
                menuItem(
                    label = translate(Defaults.moveSection.item.label),
                    icon = BezierIcons.Folder.imageVector,
                    subtitle = moveSectionItemState.subtitle,
                    onClick = {
                        onMoveSectionClick.invoke()
                        onDismissRequest.invoke()
                    }
                )
            }
            // Idle adds no row, so the menu goes straight from notifications to copy link.
            BrabeRoSettingsUiState.Idle -> {
                // do nothing
            }
        }
        
        // Copy Link
        menuItem(
            label = translate(Defaults.common.copyLink),
            icon = BezierIcons.Link.imageVector,
            onClick = {
                onCopyLinkClick.invoke()
                onDismissRequest.invoke()
            }
        )
        
        // Leave Chat
        if (canLeaveChat) {
            // The divider appears only together with the leave row, so no stray divider remains
            // when leaving is not allowed.
            Divider(
                color = BezierTheme.colorsV3.divider,
                thickness = 1.dp
            )
            
            menuItem(
                label = translate(Defaults.contextMenu.leaveChat),
                icon = BezierIcons.Out.imageVector,
                onClick = {
                    onLeaveChatClick.invoke()
                    onDismissRequest.invoke()
                }
            )
        }
    }
}

/**
 * Draws one full-width row with a label, an optional subtitle and at most one trailing icon;
 * unused icon parameters are left null.
 */
@Composable
private fun menuItem(
    label: String,
    icon: ImageVector? = null,
    iconRes: Int? = null,
    iconUrl: String? = null,
    iconTint: Color? = null,
    subtitle: String? = null,
    textColor: Color = BezierTheme.colorsV3.textPrimary,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the spacer and icon, which pushes
        // the icon to the trailing edge.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = textColor,
                fontSize = 16.sp
            )
            
            // Without a subtitle the row holds only the label and is shorter.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 14.sp
                )
            }
        }
        
        // The spacer is added even when no icon follows, so icon-less rows still keep 12dp of
        // trailing space.
        Spacer(modifier = Modifier.width(12.dp))
        
        // Only the first matching source is drawn, in the order vector, resource id, URL; for
        // example, setting both icon and iconUrl shows just the vector, and setting none shows no
        // icon.
        when {
            icon != null -> {
                androidx.compose.material.Icon(
                    painter = rememberVectorPainter(image = icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint ?: BezierTheme.colorsV3.iconTint
                )
            }
            // 0 is excluded because the watch row passes 0 when no icon id was found.
            iconRes != null && iconRes != 0 -> {
                androidx.compose.material.Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint ?: BezierTheme.colorsV3.iconTint
                )
            }
            // The tint applies to the loaded image too, so a remote icon is drawn in the tint
            // color rather than its own colors.
            iconUrl != null && iconUrl.isNotEmpty() -> {
                androidx.compose.material.Icon(
                    painter = rememberAsyncImagePainter(iconUrl),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint ?: BezierTheme.colorsV3.iconTint
                )
            }
        }
    }
}
