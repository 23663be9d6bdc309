/*
 * Builds the top navigation bar for a meet screen. It has a close-style back button that calls
 * onFinish with a null animation, and a title block with the title, an optional lock icon and an
 * optional subtitle. Two action icons follow: one switches the camera and one opens the meet's
 * chat. The chat action reads liveMeetBundle only when clicked and does nothing while the bundle
 * is null. Which of its two routes it takes depends on whether app lock is active at that moment.
 */
package meet.components

import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import app.icons.ArrowRightUp
import app.icons.createCameraSwitchIcon
import app.icons.Lock
import app.main.MainLauncher
import app.meet.model.LiveMeetBundle
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties

/**
 * Holds no state of its own. It renders from its parameters and reports clicks through
 * onCameraSwitch and onFinish, so changing showCameraSwitch, showIcon or subtitle on recomposition
 * adds or removes the matching element.
 */
@Composable
fun MeetGlobalNavigation(
    title: String,
    subtitle: String?,
    showCameraSwitch: Boolean,
    liveMeetBundle: LiveMeetBundle?,
    showIcon: Boolean,
    onCameraSwitch: () -> Unit,
    onFinish: (animation: Animation?) -> Unit,
) {
    // Read during composition because the click lambda below runs later, outside composable scope,
    // where LocalContext can't be read.
    val context = LocalContext.current
    GlobalNavigation(
        properties = GlobalNavigationProperties(BackType.Close),
        onBackClick = { onFinish(null) },
        title = {
            BezierTheme {
                // Stacks the title row above the optional subtitle line.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Text of the navigation's title scope
                        Text(
                            text = title,
                            color = BezierTheme.colors.navigationTitle,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The 12 dp lock icon follows the title with the row's 4 dp gap. Its null
                        // contentDescription marks it as decorative for accessibility services.
                        if (showIcon) {
                            Icon(
                                imageVector = BezierIcons.Lock.imageVector,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = BezierTheme.colors.navigationIcon,
                            )
                        }
                    }
                    // A null subtitle removes the second line, leaving only the title row.
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = BezierTheme.colors.navigationSubtitle,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        },
        actions = {
            if (showCameraSwitch) {
                // Present only when showCameraSwitch is true, while the chat action below is
                // always added.
                button(
                    BezierIcons.createCameraSwitchIcon().imageVector,
                    onClick = { onCameraSwitch() },
                )
            }
            button(
                BezierIcons.ArrowRightUp.imageVector,
                onClick = {
                    liveMeetBundle?.let {
                        // With app lock active, the chat is opened directly through a launcher
                        // built from the bundle's channel id, manager id, chat type and chat id.
                        // Otherwise the MainLauncher path is used instead.
                        if (ChannelDeskApplication.isAppLockActive()) {
                            ChatIntentFactory.createLauncher(
                                context = context,
                                channelId = it.channelId,
                                managerId = it.managerId,
                                chatType = it.chatType,
                                chatId = it.chatId
                            ).launch()
                        } else {
                            // The builder lambda gets the optional extra and sets a
                            // LaunchChatAction with the chat type, the chat id and a null third
                            // argument. The meet id is not passed on this path.
                            MainLauncher.create(context).startWithOptional(it.channelId) { optionalExtra ->
                                optionalExtra.setAction(LaunchChatAction(
                                    chatType = it.chatType,
                                    chatId = it.chatId,
                                    null,
                                ))
                            }
                        }
                    }
                },
            )
        }
    )
}
