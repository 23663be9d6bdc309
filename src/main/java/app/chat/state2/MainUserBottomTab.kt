/*
 * Renders a four-item bottom tab bar from one MainUserBottomTabState and reports taps through
 * onTabClick with the tapped tab's type. Each item compares state.selected with its own type to
 * set its selected flag and to pick a filled or outline icon, and it passes its alert and unread
 * counts to MainBottomTabItem. The Me item shows the user's avatar instead, ringed when selected
 * and dimmed to 40% opacity otherwise.
 */
package app.chat.state2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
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
import app.icons.Call
import app.icons.CallFilled
import app.icons.ChatBubbleAlt
import app.icons.ChatBubbleAltFilled
import app.icons.Contact
import app.icons.ContactFilled
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import feature.main2.ui.MainBottomTab
import feature.main2.ui.MainBottomTabItem
import io.channel.bezier.component.Avatar

/**
 * Clicks only call onTabClick; the highlighted tab changes only when the caller passes a state
 * whose selected value differs.
 */
@Composable
fun MainUserBottomTab(
    state: MainUserBottomTabState,
    onTabClick: (MainUserBottomTabType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the bar container, while each item starts its own Modifier
    // chain with clickable.
    MainBottomTab(
        modifier
    ) {
        // badge counts are passed as alert count, then unread count
        MainBottomTabItem(
            modifier = Modifier
                .clickable(onClick = { onTabClick(MainUserBottomTabType.Chat) }),
            state.chatAlert,
            state.chatUnread,
            selected = state.selected == MainUserBottomTabType.Chat,
            icon = {
                Icon(
                    painter = if (state.selected == MainUserBottomTabType.Chat) BezierIcons.ChatBubbleAltFilled
                        .painter else BezierIcons.ChatBubbleAlt.painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            },
            label = MainUserBottomTabComposables.mainTabLabelFour
        )
        // Same pattern as Chat, with callAlert and callUnread as the badge counts.
        MainBottomTabItem(
            modifier = Modifier
                .clickable(onClick = { onTabClick(MainUserBottomTabType.Call) }),
            state.callAlert,
            state.callUnread,
            selected = state.selected == MainUserBottomTabType.Call,
            icon = {
                Icon(
                    painter = if (state.selected == MainUserBottomTabType.Call) BezierIcons.CallFilled
                        .painter else BezierIcons.Call.painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            },
            label = MainUserBottomTabComposables.mainTabLabelOne
        )
        // Contact always passes 0 for both counts because the state has no Contact fields, so its
        // badge counts stay zero whatever the state holds.
        MainBottomTabItem(
            modifier = Modifier
                .clickable(onClick = { onTabClick(MainUserBottomTabType.Contact) }),
            0,
            0,
            selected = state.selected == MainUserBottomTabType.Contact,
            icon = {
                Icon(
                    painter = if (state.selected == MainUserBottomTabType.Contact) BezierIcons.ContactFilled.painter else BezierIcons.Contact.painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            },
            label = MainUserBottomTabComposables.mainTabLabelThree
        )
        // Me passes the nullable myAvatarUrl unchanged to rememberAvatarPainter and shows an
        // avatar in place of an icon.
        MainBottomTabItem(
            modifier = Modifier
                .clickable(onClick = { onTabClick(MainUserBottomTabType.Me) }),
            state.meAlert,
            state.meUnread,
            selected = state.selected == MainUserBottomTabType.Me,
            icon = {
                Avatar(
                    painter = rememberAvatarPainter(state.myAvatarUrl),
                    modifier = if (state.selected == MainUserBottomTabType.Me) {
                        // The color is read during composition, so the draw lambda captures a
                        // plain color value.
                        val ringColor = BezierTheme.colors.selectedBorder
                        // Order matters: drawWithContent wraps the clip, so the clip trims only
                        // the avatar and the ring drawn outside its bounds stays visible; swapping
                        // the two would clip the ring away.
                        Modifier
                            .drawWithContent {
                                // The avatar is drawn first, so the ring paints on top of it.
                                drawContent()
                                // For a 24dp avatar and a 2dp gap, the ring's box is 28dp square
                                // at offset -2dp with corner radius 14dp, so it is a circle around
                                // the avatar, and the 1dp stroke is centred on that path.
                                val gap = 2.dp.toPx()
                                // ring drawn just outside the avatar's bounds
                                drawRoundRect(
                                    color = ringColor,
                                    topLeft = Offset(-gap, -gap),
                                    size = Size(size.width + gap * 2, size.height + gap * 2),
                                    cornerRadius = CornerRadius(size.width / 2 + gap, size.height / 2 + gap),
                                    style = Stroke(width = 1.dp.toPx())
                                )
                            }
                            .clip(CircleShape)
                    } else Modifier.alpha(
                        0.4f
                    ),
                    size = Avatar.AvatarSize.Size24
                )
            },
            label = MainUserBottomTabComposables.mainTabLabelTwo
        )
    }
}
