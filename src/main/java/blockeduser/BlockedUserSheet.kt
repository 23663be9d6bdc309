/*
 * A bottom sheet about a user the call would reach: the avatar and name, the blocked label when the
 * user is blocked, then a row that opens the user's profile and, for a blocked user, a row that
 * unblocks and goes on with the call. Closing the sheet by other means runs onDismissRequest; the
 * rows only run their actions, and the caller decides whether the sheet stays.
 */
package blockeduser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog
import app.icons.PersonBlocked
import app.icons.PersonCircle
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import coil.compose.rememberAsyncImagePainter
import io.channel.bezier.component.Avatar

/**
 * BlockedUserSheetData holds everything the sheet shows. BlockedUserSheet lays out a header with
 * the avatar, name and optional label, followed by its action rows, all inside
 * baseBottomSheetDialog. SheetRow draws each action row with a leading icon and a single line of
 * text. The row texts come from translate keys, and every color comes from the V3 palette of
 * BezierTheme.
 */
data class BlockedUserSheetData(
    val userName: String,
    val isBlocked: Boolean,
    val blockedLabel: String,
    val userAvatarUrl: String?,
)

@Composable
fun BlockedUserSheet(
    onDismissRequest: () -> Unit,
    onClickSeeProfile: () -> Unit,
    onClickUnblock: () -> Unit,
    data: BlockedUserSheetData,
) {
    /**
     * onDismissRequest goes only to the dialog, so tapping a row neither closes the sheet nor
     * calls it.
     */
    baseBottomSheetDialog(onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The painter loads userAvatarUrl asynchronously, so the image can appear after
                // the sheet is already open.
                Avatar(
                    painter = rememberAsyncImagePainter(data.userAvatarUrl),
                    size = Avatar.AvatarSize.Size48,
                )
                Column {
                    // A long name is cut to one line and ends with an ellipsis.
                    Text(
                        text = data.userName,
                        color = BezierTheme.getColorsV3().textPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Both conditions are needed: with isBlocked true and an empty blockedLabel,
                    // only the name is shown and no empty line is left below it.
                    if (data.isBlocked && data.blockedLabel.isNotEmpty()) {
                        Text(
                            text = data.blockedLabel,
                            color = BezierTheme.getColorsV3().textSecondary,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
            // The profile row always shows, whether or not the user is blocked.
            SheetRow(ThemeDefaults.PersonCircle.imageVector, translate("blockedUserSheet.seeProfile"), onClickSeeProfile)
            // For a user who is not blocked the sheet has just one action row; for a blocked user
            // it has two.
            if (data.isBlocked) {
                SheetRow(ThemeDefaults.PersonBlocked.imageVector, translate("blockedUserSheet.unblock"), onClickUnblock)
            }
            // This leaves space below the last row at the bottom of the sheet.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

@Composable
private fun SheetRow(imageVector: ImageVector, text: String, onClick: () -> Unit) {
    // clickable comes before the padding, so the whole padded row, not just its content, takes the
    // tap. The icon has no content description because the text beside it already names the
    // action.
    ListItemContainer(
        modifier = Modifier.clickable { onClick() }.addListItemPadding(),
        leading = {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                tint = BezierTheme.getColorsV3().iconPrimary,
            )
        },
        center = {
            Text(
                text = text,
                color = BezierTheme.getColorsV3().textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
    )
}
