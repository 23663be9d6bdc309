/*
 * Shows a bottom sheet with three team-chat actions: create a group, start a direct chat, and join
 * a group. Each row's click only calls its own callback, and the sheet keeps no state. Closing the
 * sheet after a choice is left to the caller, while onDismissRequest goes to the base dialog. Row
 * labels come from translated string keys.
 */
package app.teamchat.sheet

import androidx.compose.foundation.clickable
import app.icons.SendMessage
import app.icons.Groups
import app.icons.getSearch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.bezier.component.ButtonStyle as ItemSize
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.tag.IconActionListItem
import androidx.compose.material.Divider
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun CreateTeamChatBottomSheet(
    onCreateGroupClick: () -> Unit,
    onCreateDirectChatClick: () -> Unit,
    onJoinGroupClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    BaseBottomSheetDialog2(onDismissRequest = onDismissRequest) {
        // Rows stack vertically in the order written, with no scroll modifier.
        Column {
            // clickable comes before padding, so the touch area also covers the 10 dp side
            // padding. The other two rows follow the same pattern.
            IconActionListItem(
                modifier = Modifier.clickable { onCreateGroupClick() }.padding(horizontal = 10.dp),
                title = Defaults.teamChat().addChats().create().createMenu().createGroup().translate(),
                style = ItemSize.M,
                icon = rememberVectorPainter(BezierIcons.Groups.imageVector),
                iconTint = BezierTheme.colorsV3.iconNormal,
            )
            // Same size and tint as the group row, so the two create actions look alike.
            IconActionListItem(
                modifier = Modifier.clickable { onCreateDirectChatClick() }.padding(horizontal = 10.dp),
                title = Defaults.teamChat().addChats().create().createMenu().createDirectChat().translate(),
                style = ItemSize.M,
                icon = rememberVectorPainter(BezierIcons.SendMessage.imageVector),
                iconTint = BezierTheme.colorsV3.iconNormal,
            )
            // Divider between the create actions and the join action
            Divider(Modifier.padding(vertical = 6.dp), BezierTheme.colorsV3.divider, 1.dp)
            // The join row sits below the divider, apart from the create actions; its key path
            // goes through join() instead of create().
            IconActionListItem(
                modifier = Modifier.clickable { onJoinGroupClick() }.padding(horizontal = 10.dp),
                title = Defaults.teamChat().addChats().join().joinMenu().joinGroup().translate(),
                style = ItemSize.M,
                icon = rememberVectorPainter(BezierIcons.getSearch().imageVector),
                iconTint = BezierTheme.colorsV3.iconNormal,
            )
            // Adds 12 dp of empty space after the last row.
            Spacer(Modifier.height(12.dp))
        }
    }
}
