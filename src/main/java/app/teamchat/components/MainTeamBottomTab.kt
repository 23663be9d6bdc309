/*
 * Renders the team chat bottom bar as four fixed tabs (Chat, Call, Contact, Me) inside
 * MainBottomTab. Every tab reads its selection and badge numbers from a single
 * MainTeamBottomTabState snapshot and reports taps through onTabClick with its MainTeamTab value.
 * The composable keeps no state of its own, so the highlight moves only when the caller passes a
 * new state.selected. Selected tabs swap to filled icons, while the Me tab shows the avatar with a
 * ring when selected and dimmed when not.
 */
package app.teamchat.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.component.rememberAvatarPainter
import app.icons.CallFilled
import app.icons.Call
import app.icons.ChatBubbleAltFilled
import app.icons.ChatBubbleAlt
import app.icons.ContactFilled
import app.icons.Contact
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import feature.main2.ui.MainBottomTab
import feature.main2.ui.MainBottomTabItem
import io.channel.bezier.component.Avatar

@Composable
fun MainTeamBottomTab(
    modifier: Modifier = Modifier,
    state: MainTeamBottomTabState,
    onTabClick: (MainTeamTab) -> Unit,
) {
    MainBottomTab(modifier = modifier) {
        // Chat tab
        MainBottomTabItem(
            modifier = Modifier.clickable {
                // A tap only reports the tab; it does not change the selection here. The label
                // below is the enum constant's name, so renaming a MainTeamTab constant changes
                // the visible text.
                onTabClick(MainTeamTab.Chat)
            },
            alert = state.chatAlert,
            unreadCount = state.chatUnread,
            selected = state.selected == MainTeamTab.Chat,
            icon = {
                Icon(
                    imageVector = if (state.selected == MainTeamTab.Chat) {
                        // Filled icon for the selected tab, outline icon otherwise; the same
                        // pattern repeats for Call and Contact.
                        BezierIcons.ChatBubbleAltFilled.imageVector
                    } else {
                        BezierIcons.ChatBubbleAlt.imageVector
                    },
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            },
            label = {
                Text(text = MainTeamTab.Chat.name)
            },
        )

        // Call tab
        MainBottomTabItem(
            modifier = Modifier.clickable {
                onTabClick(MainTeamTab.Call)
            },
            alert = state.callAlert,
            unreadCount = state.callUnread,
            selected = state.selected == MainTeamTab.Call,
            icon = {
                Icon(
                    imageVector = if (state.selected == MainTeamTab.Call) {
                        BezierIcons.CallFilled.imageVector
                    } else {
                        BezierIcons.Call.imageVector
                    },
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            },
            label = {
                Text(text = MainTeamTab.Call.name)
            },
        )

        // Contact tab
        MainBottomTabItem(
            modifier = Modifier.clickable {
                // MainTeamBottomTabState has no Contact fields, so this tab's alert and unread
                // count below are fixed at 0 and it never shows a badge.
                onTabClick(MainTeamTab.Contact)
            },
            alert = 0,
            unreadCount = 0,
            selected = state.selected == MainTeamTab.Contact,
            icon = {
                Icon(
                    imageVector = if (state.selected == MainTeamTab.Contact) {
                        BezierIcons.ContactFilled.imageVector
                    } else {
                        BezierIcons.Contact.imageVector
                    },
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            },
            label = {
                Text(text = MainTeamTab.Contact.name)
            },
        )

        // Me tab
        MainBottomTabItem(
            modifier = Modifier.clickable {
                // The Me tab's badges come from meAlert and meUnread, and its icon is the user's
                // avatar rather than a vector icon.
                onTabClick(MainTeamTab.Me)
            },
            alert = state.meAlert,
            unreadCount = state.meUnread,
            selected = state.selected == MainTeamTab.Me,
            icon = {
                Avatar(
                    painter = rememberAvatarPainter(state.myAvatarUrl),
                    modifier = if (state.selected == MainTeamTab.Me) {
                        // The color is read here during composition; the draw lambda below runs at
                        // draw time and only captures the value.
                        val borderColor = BezierTheme.colorsV3.borderSelected
                        // drawWithContent comes before clip in the chain, so the circular clip
                        // applies only to the avatar content and leaves the ring outside the
                        // bounds uncut.
                        Modifier
                            .drawWithContent {
                                // The avatar is drawn first so the ring is painted on top of it.
                                drawContent()
                                // Ring drawn just outside the avatar bounds
                                val borderOffset = 2.dp.toPx()
                                // Example: with a 24dp avatar and a 2dp offset, the rect starts at
                                // (-2,-2) and measures 28×28dp with a corner radius of 14dp (half
                                // its width), which draws a full circle 2dp outside the avatar
                                // with a 1dp stroke.
                                drawRoundRect(
                                    color = borderColor,
                                    topLeft = Offset(-borderOffset, -borderOffset),
                                    size = Size(size.width + borderOffset * 2, size.height + borderOffset * 2),
                                    cornerRadius = CornerRadius(
                                        size.width / 2 + borderOffset,
                                        size.height / 2 + borderOffset,
                                    ),
                                    style = Stroke(width = 1.dp.toPx()),
                                )
                            }
                            .clip(CircleShape)
                    } else {
                        // An unselected avatar gets neither ring nor clip and is drawn at 40%
                        // opacity.
                        Modifier.alpha(0.4f)
                    },
                    size = Avatar.AvatarSize.Size24,
                )
            },
            label = {
                Text(text = MainTeamTab.Me.name)
            },
        )
    }
}
