/*
 * Draws one card of the saved list from a SavedChatItem, in the form of the activity list's card: a
 * header with the chat's avatar and name that calls onChatClick when tapped, the saved message drawn
 * by MessageCell, and a row whose unsave text calls onRemove. Message-level actions go to the
 * supplied MessageActionHandler.
 */
package app.saved.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.action2.MessageActionHandler
import app.chat.kind.ChatElementKind
import app.chat.state4.MaskingSchemaState
import app.extensions.noRippleClickable
import app.messages.container.MessageCell
import app.messages.container.MessageCellFeature
import app.messages.container.MessageCellProperties
import app.saved2.SavedChatItem
import app.teamchat.components.TeamChatProfileType
import app.teamchat.components.ZalsaNiaProfile
import app.ui.shape.roundedBackground
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * Stateless: every value comes from its parameters, so the caller owns selection and removal.
 * selected only feeds the cell's pressed look, and each callback runs only on a tap in its own
 * area.
 */
@Composable
fun SavedListItem(
    item: SavedChatItem,
    managerId: String,
    selected: Boolean,
    actionHandler: MessageActionHandler,
    onChatClick: () -> Unit,
    onRemove: () -> Unit,
) {
    // The card's 14dp rounded corners and 1dp border come from roundedBackground. Both modifiers
    // paint backgroundPrimary, which resolves to the scheme's background slot.
    Column(
        modifier = Modifier
            .roundedBackground(
                backgroundColor = BezierTheme.colors.backgroundPrimary,
                borderRadius = 14.dp,
                borderWidth = 1.dp,
                borderColor = BezierTheme.colors.borderWhite
            )
            .background(BezierTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // noRippleClickable comes before the paddings, so the tap area covers the padded row: 20dp
        // above the avatar (12 plus 8), 8dp below it and 4dp at each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onChatClick() }
                .padding(top = 12.dp)
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the row's 4dp start padding, the avatar sits 13dp from the card's edge.
            Spacer(Modifier.width(9.dp))
            // A chat with no profile falls back to an empty avatar that is shown offline and not
            // in do-not-disturb.
            ZalsaNiaProfile(item.chatProfileItem.profile ?: TeamChatProfileType.AvatarProfile(null, isOnline = false, isDoNotDisturb = false))
            // weight(1f) gives the name all the width left after the avatar, so a long name is cut
            // to one line with an ellipsis. A null name shows as empty text.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 9.dp, end = 10.dp),
                text = item.chatProfileItem.name ?: "",
                color = BezierTheme.colors.textTheme,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The message is drawn as a lone head message with its date and the saved background.
        // Thread elements are hidden, and there is no operator status or masking schema. isPressed
        // follows selected.
        MessageCell(
            item = item.chatMessageItem,
            alfThread = null,
            myManagerId = managerId,
            state = MaskingSchemaState.NotExist,
            properties = MessageCellProperties(
                isHead = true,
                isTail = false,
                isPressed = selected,
                isHighlight = false,
                showDate = true,
                showOperatorStatus = false
            ),
            hiddenKinds = listOf(ChatElementKind.Thread),
            features = listOf(MessageCellFeature.ShowSavedBackground),
            actionHandler = actionHandler
        )
        // Indents the unsave text 64dp from the card's start and leaves 20dp below it as the
        // card's bottom margin.
        Row(
            modifier = Modifier.padding(start = 64.dp, top = 6.dp, end = 4.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click sits on the Text alone, so taps elsewhere in this row are ignored. The
            // label comes from the translation table's unsave key.
            Text(
                modifier = Modifier.noRippleClickable { onRemove() },
                text = translate(Defaults.chat.message.action.unsave),
                fontSize = 12.sp,
                color = BezierTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
