/*
 * Renders one selectable manager row for direct chat creation. The avatar sits on the left, and
 * the middle shows the name, an optional status emoji and an optional email. A check icon appears
 * on the right only when selected is true. The whole row forwards taps to onClick, and the caller
 * holds the selection state and passes it in.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.channel.bezier.component.Avatar
import io.channel.desk.android.domain.model.alias.Emoji
import app.icons.Check
import app.component.rememberAvatarPainter
import app.ui.text.rememberEmojiPainter
import app.ui.theme.BezierTheme
import app.ui.theme.DefaultIcons
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding

/**
 * This composable is stateless: a tap does not flip selected by itself. The caller must update the
 * flag and recompose for the check icon to appear or vanish.
 */
@Composable
fun CreateDirectChatManagerItem(manager: ManagerSelectionUiModel, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before addListItemPadding, so the padded area is inside the touch target and
    // the ripple.
    ListItemContainer(
        modifier = modifier
            .clickable {
                onClick()
            }.addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        leading = {
            Avatar(
                painter = rememberAvatarPainter(manager.avatarUrl),
                size = Avatar.AvatarSize.Size36
            )
        },
        content = {
            Column {
                // spacedBy(6.dp) adds a gap only between children, so the gap appears only when a
                // status emoji follows the name.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A weight with fill = false lets a long name shrink and ellipsize on one line
                    // while the emoji stays visible. A short name takes only its own width, so the
                    // emoji sits right beside it.
                    Text(
                        text = manager.name,
                        modifier = Modifier.weight(weight = 1f, fill = false),
                        color = BezierTheme.colorsV3.textPrimary,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // When statusEmoji is null, nothing is drawn. Otherwise the raw value is
                    // wrapped in Emoji and painted at 16dp.
                    manager.statusEmoji?.let { statusEmoji ->
                        Image(
                            painter = rememberEmojiPainter(emoji = Emoji(statusEmoji)),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
                // Email line is shown only when present
                val email = manager.email
                // isNullOrEmpty treats both null and an empty string as absent, so neither case
                // leaves a blank second line.
                if (!email.isNullOrEmpty()) {
                    Text(
                        text = email,
                        color = BezierTheme.colorsV3.textSecondary,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        },
        trailing = {
            if (selected) {
                // The check icon has no content description, so selection is shown only visually.
                val checkIcon = DefaultIcons.Check
                Icon(
                    imageVector = checkIcon.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colorsV3.iconSelected
                )
            }
        }
    )

}
