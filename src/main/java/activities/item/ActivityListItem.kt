/*
 * Draws one card of the activity list from an ActivityChatItem. The card stacks three parts: a
 * header with avatar and name that calls onChatClick when tapped, the message drawn by
 * MessageCell, and a line saying how the activity came about. Message-level actions go to the
 * supplied MessageActionHandler, not to onChatClick.
 */
package activities.item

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
import app.chat.kind.ChatElementKind
import app.chat.state4.MaskingSchemaState
import app.extensions.noRippleClickable
import app.messages.container.MessageCell
import app.messages.container.MessageCellFeature
import app.messages.container.MessageCellProperties
import app.teamchat.components.ZalsaNiaProfile
import app.teamchat.components.TeamChatProfileType
import app.ui.shape.roundedBackground
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import activities2.ActivityChatItem
import activities2.ActivityDescription
import app.chat.action2.MessageActionHandler

/**
 * myManagerId and isPressed are not read here. Both are passed straight into MessageCell, with
 * isPressed going through its properties.
 */
@Composable
fun ActivityListItem(
    item: ActivityChatItem,
    myManagerId: String,
    isPressed: Boolean,
    actionHandler: MessageActionHandler,
    onChatClick: () -> Unit,
) {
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
        // The click modifier comes before both paddings, so the whole padded area is tappable.
        // That is 20 dp above the content (12 + 8), 8 dp below and 4 dp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onChatClick() }
                .padding(top = 12.dp)
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar starts 13 dp from the card edge: 4 dp of row padding plus this 9 dp
            // spacer.
            Spacer(Modifier.width(9.dp))
            // With no profile on the chat, a default AvatarProfile with no image, not online and
            // not on do-not-disturb is shown.
            ZalsaNiaProfile(item.chatProfileItem.profile ?: TeamChatProfileType.AvatarProfile(null, isOnline = false, isDoNotDisturb = false))
            // Weight 1f gives the name all width left after the avatar, kept to one line; a null
            // name shows as empty.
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
        // The message is drawn as a lone cell: there is no previous item, it is marked as head but
        // not tail, and the date is shown. Thread elements are hidden and the saved-background
        // feature is turned on.
        MessageCell(
            item = item.chatMessageItem,
            alfThread = null,
            myManagerId = myManagerId,
            state = MaskingSchemaState.NotExist,
            properties = MessageCellProperties(
                isHead = true,
                isTail = false,
                isPressed = isPressed,
                isHighlight = false,
                showDate = true,
                showOperatorStatus = false
            ),
            hiddenKinds = listOf(ChatElementKind.Thread),
            features = listOf(MessageCellFeature.ShowSavedBackground),
            actionHandler = actionHandler
        )
        // The description row starts 64 dp from the left edge and keeps 20 dp of space at the
        // bottom of the card.
        Row(
            modifier = Modifier.padding(start = 64.dp, top = 6.dp, end = 4.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Mentioned and Reaction show the manager's name followed by a translated suffix.
            // Empty and Unspecified show a single fixed text.
            when (item.descriptionItem) {
                is ActivityDescription.Mentioned -> {
                    // Unweighted children are measured first, so the suffix gets its width before
                    // the name. With fill set to false, the name takes only what it needs up to
                    // the rest, on one line.
                    Text(
                        modifier = Modifier
                            .weight(1f, false),
                        text = item.descriptionItem.managerName,
                        fontSize = 12.sp,
                        color = BezierTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = translate(Defaults.activities.description.mentioned.suffix),
                        fontSize = 12.sp,
                        color = BezierTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                is ActivityDescription.Reaction -> {
                    Text(
                        modifier = Modifier
                            .weight(1f, false),
                        text = item.descriptionItem.managerName,
                        fontSize = 12.sp,
                        color = BezierTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = translate(Defaults.activities.description.reacted.suffix),
                        fontSize = 12.sp,
                        color = BezierTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // Unspecified shares the saved wording rather than showing nothing.
                ActivityDescription.Empty, ActivityDescription.Unspecified -> {
                    Text(
                        text = translate(Defaults.activities.description.saved.text),
                        fontSize = 12.sp,
                        color = BezierTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // With no description the row is empty, but its 6 dp top and 20 dp bottom padding
                // still take space.
                null -> Unit
            }
        }
    }
}
