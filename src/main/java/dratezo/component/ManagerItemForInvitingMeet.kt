/*
 * Renders one manager as a selectable list row when inviting to a meet. The public function
 * derives the avatar status and the secondary line from the manager, their presence and their
 * operator status, and keeps each value across recompositions for the same inputs. It then passes
 * plain values to the private layout, which draws the avatar, two single-line texts and a check
 * icon when the row is selected.
 */
package dratezo.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.rememberAvatarPainter
import app.icons.Check
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.AvatarStatus
import io.channel.bezier.component.AvatarWithContent
import io.channel.bezier.component.statusFor
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.OperatorStatus

@Composable
fun ManagerItemForInvitingMeet(
    manager: Manager,
    online: Online?,
    operatorStatus: OperatorStatus,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when the manager or the presence changes. Any non-null Online counts as
    // active, and the doNotDisturb flag sets the do-not-disturb state.
    val status = remember(manager, online) {
        statusFor(
            isOnline = online != null,
            doNotDisturb = manager.doNotDisturb,
        )
    }
    val description = remember(manager, operatorStatus) {
        buildString {
            if (manager.operator) {
                append(operatorStatus.operatorStatusType.type.getName())
                append(" ∙ ")
            }
            append(manager.email)
        }
    }

    ManagerItemContent(
        avatarUrl = manager.avatarUrl,
        status = status,
        title = manager.getName(),
        description = description,
        isSelected = isSelected,
        modifier = modifier,
    )
}

@Composable
private fun ManagerItemContent(
    avatarUrl: String,
    status: AvatarStatus?,
    title: String,
    description: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        leading = {
            AvatarWithContent(
                painter = rememberAvatarPainter(avatarUrl),
                status = status,
                avatarSize = Avatar.AvatarSize.Size36,
            )
        },
        center = {
            Column {
                // Both texts are cut to one line with an ellipsis, so long names or emails never
                // change the row's height.
                Text(
                    text = title,
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = description,
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
        trailing = {
            if (isSelected) {
                // contentDescription is null, so accessibility services do not announce the check
                // on its own.
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colorsV3.iconSelected,
                )
            }
        },
    )
}
