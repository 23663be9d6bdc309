/*
 * Renders the inbox settings screen for one channel and manager. The screen asks the view model to
 * load its state, collects the resulting LoadState, and passes the loaded fields to a stateless
 * content composable. Switch toggles go back to the view model's update methods. Row taps and the
 * banner open other screens through intent navigators, and the trial badge opens a paid-plan
 * dialog through the dialog controller. The content is built from two row scaffolds, one showing a
 * value with a chevron and one holding a switch, and a helper turns the chat type list into label
 * text.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import com.dordavel.channel.desk.android.model.loading.LoadState
import dialog.LocalDialogController
import app.icons.ChevronRight
import app.icons.getInfoIcon
import app.button.GlobalNavigation as BackTopBar
import app.billing.BillStatus
import app.ui.text.TranslationKeys as Localization
import app.ui.text.resolveString
import app.ui.text.translate
import app.component.HorizontalSpacer
import app.component.LoadingBox
import app.component.VerticalSpacer
import chat.assignable.ChatAutoAssignableIntents as AutoAssignTypeIntents
import chat.assignable.ChatAutoAssignableIntents
import app.payment.usage.NeedPaidDialog
import autoassigncapacity.ManagerAutoAssignCapacityIntents
import app.ui.theme.ChannelIcons
import app.ui.theme.BezierTheme as ChannelTheme
import app.bezier.component.TextBanner as Banner
import app.bezier.component.TabSurfaceStyle as BannerType
import app.bezier.component.ListItemContainer as ListItem
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import app.bezier.component.Switch
import app.bezier.component.addListItemPadding as listItemPadding

@Composable
fun GaltaNexScreen(
    channelId: String,
    managerId: String,
    onBackPressed: () -> Unit,
    viewModel: GaltaNexViewModel = hiltViewModel()
) {
    // Keyed on Unit, so initialize runs once when the screen enters composition and is not
    // repeated on recomposition. If channelId or managerId changed while the screen stayed
    // composed, it would not run again with the new ids.
    LaunchedEffect(Unit) {
        viewModel.initialize(channelId = channelId, managerId = managerId)
    }
    // Delegated through collectAsState, so every emission of the view model's state flow
    // recomposes the screen with the new LoadState.
    val screenState: LoadState<GaltaNexScreenUiState> by viewModel.state.collectAsState()
    // The context and dialog controller are read here, during composition, because the click
    // lambdas below run outside composition, where composition locals cannot be read.
    val context: Context = LocalContext.current
    val dialogController = LocalDialogController.current

    // The content lambda receives the unwrapped GaltaNexScreenUiState, so every field passed
    // below comes from the same loaded snapshot.
    LoadingBox(
        state = screenState,
        onRetry = {},
        idleContent = { screenUiState ->
            GaltaNexScreenContent(
                onBackPressed = onBackPressed,
                showBanner = screenUiState.hasNotOperatorSeat,
                showTrialBadge = screenUiState.isNotPaid,
                onBannerClick = {
                    ChatAutoAssignableIntents.createNavigator(
                        context = context,
                        channelId = channelId,
                        managerId = managerId
                    ).startWithManager(managerId)
                },
                autoAssignOnSync = screenUiState.isAutoAssignOnSyncEnabled,
                autoAssignTypes = screenUiState.chatAutoAssignableTypes,
                unreadCount = screenUiState.autoAssignCapacity,
                defaultFoldedLog = screenUiState.defaultUserChatLogFolded,
                displayAsChannelProfile = screenUiState.isDisplayAsChannelProfileEnable,
                onTrialBadgeClick = {
                    // The paid plan dialog is only shown while the channel is in its trial period.
                    val trialPeriod = screenUiState.paidState as? BillStatus.TrialPeriod
                    if (trialPeriod != null) {
                        // The dialog receives onDismiss so it can close itself. It also receives
                        // trialPeriod, already smart-cast from the safe cast above, so the dialog
                        // always gets a TrialPeriod value.
                        dialogController.showWithContent { onDismiss ->
                            NeedPaidDialog.show(trialPeriod, onDismiss)
                        }
                    }
                },
                onAutoAssignOnSyncChange = viewModel::updateAutoAssignOnSyncEnable,
                onAutoAssignTypeClick = {
                    AutoAssignTypeIntents.createNavigator(
                        context = context,
                        channelId = channelId,
                        managerId = managerId
                    ).startWithManager(managerId)
                },
                onUnreadCountClick = {
                    ManagerAutoAssignCapacityIntents.createNavigator(
                        activityContext = context,
                        channelId = channelId,
                        managerId = managerId
                    ).start(managerId)
                },
                onDefaultFoldedLogChange = viewModel::updateDefaultFoldedLog,
                onDisplayAsChannelProfileChange = viewModel::updateDisplayAsChannelProfileEnable
            )
        }
    )
}

/**
 * Holds no state of its own: every value and callback comes from the caller. From top to bottom it
 * lays out the top bar, an optional banner, then the chatting, auto-assignment and other sections,
 * separated by fixed spacers.
 */
@Composable
private fun GaltaNexScreenContent(
    onBackPressed: () -> Unit,
    showBanner: Boolean,
    showTrialBadge: Boolean,
    onBannerClick: () -> Unit,
    autoAssignOnSync: Boolean,
    autoAssignTypes: List<AssignableUserChatType>,
    unreadCount: Int,
    defaultFoldedLog: Boolean,
    displayAsChannelProfile: Boolean,
    onTrialBadgeClick: () -> Unit,
    onAutoAssignOnSyncChange: (Boolean) -> Unit,
    onAutoAssignTypeClick: () -> Unit,
    onUnreadCountClick: () -> Unit,
    onDefaultFoldedLogChange: (Boolean) -> Unit,
    onDisplayAsChannelProfileChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        BackTopBar(
            onBackClick = onBackPressed,
            title = GaltaNexTitles.topBar
        )

        // When showBanner is false, nothing is emitted and the 16dp spacer below directly follows
        // the top bar.
        if (showBanner) {
            // clickable comes before padding in the modifier chain, so the padding area is also
            // part of the tap target.
            Banner(
                modifier = Modifier
                    .clickable(onClick = onBannerClick)
                    .padding(horizontal = 12.dp)
                    .padding(top = 16.dp),
                type = BannerType.Inner,
                description = Localization.galtaNex().banner().text().translate(),
                icon = rememberVectorPainter(ChannelIcons.getInfoIcon().imageVector),
                iconColor = ChannelTheme.colors.iconAccent,
                onDismiss = {}
            )
        }

        VerticalSpacer(16.dp)

        // The chatting section holds a single switch row, bound to autoAssignOnSync.
        SectionGroup(header = GaltaNexTitles.chatting) {
            SwitchSettingItemScaffold(
                title = Localization.galtaNex().autoAssignOnSync().title().translate(),
                checked = autoAssignOnSync,
                onCheckedChange = onAutoAssignOnSyncChange
            )
        }

        VerticalSpacer(20.dp)

        // This section uses a custom label instead of a plain title, so a trial badge can sit
        // after the section heading.
        SectionGroup(
            header = {
                SectionLabel(
                    text = Localization.autoAssignment().settings().section().title().translate(),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    trailing = {
                        if (showTrialBadge) {
                            // The spacer is inside the condition, so no 8dp gap is left after the
                            // heading when the badge is hidden.
                            HorizontalSpacer(8.dp)
                            Badge(
                                modifier = Modifier.clickable(onClick = onTrialBadgeClick),
                                text = Localization.billing().trialBadge().translate(),
                                style = Badge.Color.Purple,
                                size = Badge.Size.XS
                            )
                        }
                    }
                )
            }
        ) {
            // The value text is computed during composition, with LocalContext read at this point,
            // so it is rebuilt whenever autoAssignTypes changes.
            SettingItemScaffold(
                title = Localization.galtaNex().autoAssignableStatus().translate(),
                value = autoAssignTypesLabel(LocalContext.current, autoAssignTypes),
                onClick = onAutoAssignTypeClick
            )
            // The count is shown as its plain integer text; for example, 5 is shown as "5".
            SettingItemScaffold(
                title = Localization.galtaNex().unreadCount().title().translate(),
                value = unreadCount.toString(),
                onClick = onUnreadCountClick
            )
            SwitchSettingItemScaffold(
                title = Localization.galtaNex().defaultFoldedLog().translate(),
                checked = defaultFoldedLog,
                onCheckedChange = onDefaultFoldedLogChange
            )
        }

        VerticalSpacer(20.dp)

        SectionGroup(header = GaltaNexTitles.other) {
            SwitchSettingItemScaffold(
                title = Localization.galtaNex().displayAsChannelProfile().title().translate(),
                checked = displayAsChannelProfile,
                onCheckedChange = onDisplayAsChannelProfileChange
            )
        }
    }
}

/**
 * A row whose whole area opens another screen when tapped. The title is cut to one line with an
 * ellipsis, and the current value is followed by a chevron on the trailing side.
 */
@Composable
private fun SettingItemScaffold(
    title: String,
    value: String,
    onClick: () -> Unit
) {
    ListItem(
        modifier = Modifier
            .clickable(onClick = onClick)
            .listItemPadding(),
        center = {
            Text(
                text = title,
                color = ChannelTheme.colors.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailing = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unlike the title, the value text has no maxLines or overflow setting, so a long
                // joined label is not truncated here.
                Text(
                    text = value,
                    color = ChannelTheme.colors.textSecondary,
                    fontSize = 16.sp
                )
                HorizontalSpacer(10.dp)
                Icon(
                    imageVector = ChannelIcons.ChevronRight.imageVector,
                    contentDescription = null,
                    tint = ChannelTheme.colors.iconSecondary
                )
            }
        }
    )
}

/**
 * A row with a trailing switch. The row itself has no clickable modifier, so only the switch
 * changes the setting, and it reports the new checked value to onCheckedChange. A caller's
 * modifier is applied before listItemPadding.
 */
@Composable
private fun SwitchSettingItemScaffold(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    ListItem(
        modifier = modifier.listItemPadding(),
        center = {
            Text(
                text = title,
                color = ChannelTheme.colors.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailing = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    )
}

/**
 * Builds the value text for the auto-assign status row. An empty list returns the localized "none"
 * text. Otherwise, each type is resolved to its localized name and the names are joined with
 * joinToString's default ", " separator, keeping list order. For example, [Sync, Async] yields the
 * sync name, a comma and space, then the async name.
 */
private fun autoAssignTypesLabel(
    context: Context,
    chatAutoAssignableTypes: List<AssignableUserChatType>
): String {
    if (chatAutoAssignableTypes.isEmpty()) {
        return Localization.assignableChatType().none().resolveString(context)
    }
    // The when is used as a value with no else branch, so the compiler requires it to cover every
    // AssignableUserChatType case. A duplicated type in the list would appear twice in the label.
    return chatAutoAssignableTypes.joinToString { type ->
        when (type) {
            AssignableUserChatType.Async -> Localization.assignableChatType().async().resolveString(context)
            AssignableUserChatType.Sync -> Localization.assignableChatType().sync().resolveString(context)
        }
    }
}
