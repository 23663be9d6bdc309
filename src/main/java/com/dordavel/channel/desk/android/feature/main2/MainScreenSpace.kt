/*
 * One tab of a main screen space: a top bar with the side-menu button (dotted while other channels
 * have unread or alerts), the space's top control and its actions, the tab body, and the bottom tab
 * bar. A blocked channel shows a retry button instead of the body, a skeleton visibility shows the
 * main skeleton, and any other state shows the body.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.bezier.component.AlertContent
import app.icons.Menu
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.usecase2.ManagerBadgeBundle
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.desk.android.domain.enumerate.ChannelState

/**
 * Only whether isUserChatsLoading is null is checked; its value is never read. topAction defaults
 * to nothing, so a space without actions passes none.
 */
@Composable
fun MainScreenSpace(
    channelState: State<LoadState<ChannelState>>,
    managerBadgeState: State<ManagerBadgeBundle>,
    isUserChatsLoading: SkeletonVisibility?,
    onClickMenu: () -> Unit,
    onRefreshBlocked: () -> Unit,
    topControl: @Composable () -> Unit,
    tabControl: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topAction: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Counts as blocked only when the load is idle and holds a channel whose isBlocked is true.
    // Loading or failed states, or a null value, show the body as usual.
    val isBlocked = (channelState.value as? IdleState<ChannelState>)?.value?.isBlocked == true
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                Icon(
                    imageVector = ThemeDefaults.Menu.imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onClickMenu)
                        .padding(8.dp)
                        .size(24.dp),
                    tint = BezierTheme.colors.iconDefault,
                )
                // Drawn at the menu button's top-end corner from the badge's other-channel alert
                // and unread counts. This is the dot that shows while other channels have unread
                // messages or alerts.
                AlertContent(
                    Modifier.align(Alignment.TopEnd),
                    managerBadgeState.value.otherAlert,
                    managerBadgeState.value.otherUnread,
                )
            }
            // The weight takes all remaining width, so the top control is centred between the menu
            // button and the actions.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                topControl()
            }
            topAction()
        }
        // The weight fills the height between the top bar and the tab bar, which keeps the tab bar
        // pinned at the bottom.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Order matters here: a blocked channel shows retry even while the skeleton is
            // requested.
            when {
                isBlocked -> Text(
                    text = translate(Defaults.common.actions.retry.label),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable(onClick = onRefreshBlocked)
                        .padding(16.dp),
                    color = BezierTheme.colors.textLink,
                )
                isUserChatsLoading != null -> MainSkeleton(Modifier.fillMaxSize())
                else -> content()
            }
        }
        // The tab bar is drawn in every state, including blocked, so tabs can still be switched.
        tabControl()
    }
}
