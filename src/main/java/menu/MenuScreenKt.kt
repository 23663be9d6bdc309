/*
 * Builds the menu screen in Jetpack Compose. A stateless composable draws a profile header, two
 * status bars, grouped settings rows and an optional status-type bottom sheet, all from a
 * MenuScreenState. A stateful overload connects that composable to MenuScreenViewModel: it
 * collects uiState, wraps the screen in LoadStateContent for loading and retry, and turns each
 * user action into a view model call. Two activity-result launchers carry results from the
 * do-not-disturb setting screen and the account settings screen back into the view model. A
 * LaunchedEffect turns one-shot view model events into timed toasts. Most rows open their target
 * screens directly through navigators or launchers instead of going through the view model.
 */
package menu

import android.os.Build
import app.icons.ManagerSettings
import app.icons.DoNotDisturbOn
import app.icons.TrailingArrow
import app.icons.DoNotDisturbOff
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import accountsettings.AccountSettingsNavigator
import com.dordavel.channel.desk.android.R
import channelsettings.ChannelSettingsLauncher
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.app_info.AppInfoActivityBuilder as AppInfoLauncher
import com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbPendingExtra
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsLauncher
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.desk.android.R as DesignR
import app.bezier.component.Switch as AppSwitch
import app.component.LoadingBox as LoadStateContent
import app.component.VerticalSpacer
import app.component.rememberAvatarPainter
import devicesettings.DeviceSettingsNavigator
import ui.theme.ThemeSettingLauncher as DisplaySettingsNavigator
import app.donotdisturb.DoNotDisturbIntentFactory as DoNotDisturbSettingNavigator
import feedback.FeedbackNavigator
import io.channel.bezier.component.Avatar
import io.channel.desk.android.domain.model.OperatorStatusType
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import labs.LabsNavigator
import app.util2.FormatUtils2 as LanguageManager
import app.managerstatus2.ManagerStatusSettingNavigator as ManagerStatusNavigator
import menuitem.SettingsMenuItem
import notificationsettings.NotificationSettingsLauncher
import operatorstatus.OperatorStatusSettingsLauncher as OperatorStatusNavigator
import preferences.PreferencesNavigator
import app.bezier.component.SectionGroup
import settings.SettingsItem
import settings.SettingsSectionFooter
import app.bezier.component.addListItemPadding as itemPadding
import app.menu.operatorstatus.ManagerStatusBar
import app.menu.operatorstatus.OperatorStatusBar
import app.operatorstatus.MeetEntryType as OperatorStatusTarget
import app.operatorstatus.bindDoNotDisturbComposeSheet as OperatorStatusTypeBottomSheet
import app.ui.text.Strings
import app.ui.text.resolveString as getLocalizedString
import app.ui.text.localizedString as localizedStringResource
import com.dordavel.channel.desk.android.feature.teams.TeamsActivityStarter as TeamSettingsLauncher
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import app.extensions.onClick as clickableItem
import app.extensions.idleValueOrNull as contentOrNull
import app.extensions.findActivity as getActivity
import app.extensions.withAnimation
import app.web.WebPageBuilder as WebViewNavigator

/**
 * Draws the menu only from menuScreenState and reports user choices through the callbacks; it
 * holds no state of its own. Navigation rows start their target screens themselves, using the
 * context or the host activity. Because scrollState is passed in, the caller owns the scroll
 * position, so it can keep it or reset it.
 */
@Composable
internal fun MenuScreen(
    menuScreenState: MenuScreenState,
    scrollState: ScrollState,
    onDoNotDisturbChange: (Boolean) -> Unit,
    onDoNotDisturbItemClick: () -> Unit,
    onTypeClick: (OperatorStatusType.Type) -> Unit,
    onHideBottomSheet: () -> Unit,
    onUpdateSkipped: () -> Unit,
    onDoNotDisturbUpdateCancel: () -> Unit,
    onAccountSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is used by navigators that only need a Context. The activity can be null, so
    // every row that needs it checks first, and a tap on that row does nothing when there is no
    // activity.
    val context = LocalContext.current
    val activity = context.getActivity()
    // Both ids are read once per composition and captured by the click lambdas below. Most
    // settings screens receive them, so a screen opens for the channel and manager shown at the
    // last recomposition.
    val channelId = menuScreenState.channelId
    val managerId = menuScreenState.managerId

    // These titles are resolved during composition because the click handlers for the updates and
    // help rows run later, outside composition. Those handlers reuse the same text as the web view
    // title, so the row label and the page title always match.
    val updatesTitle = localizedStringResource(Strings.menu.updates)
    val helpTitle = localizedStringResource(Strings.menu.help)

    // The bottom sheet is emitted before the column and appears only in the
    // UpdatingToNonActiveBottomSheet state; None draws nothing. Each exit path first runs its own
    // callback and then calls onHideBottomSheet. Dismissing cancels the pending do-not-disturb
    // update, picking a preset reports that type, and completing reports that the update was
    // skipped.
    when (val bottomSheetState = menuScreenState.bottomSheetState) {
        BottomSheetState.HiddenBottomSheet -> Unit
        is BottomSheetState.ShowUpdatingToNonActiveOperatorStatusBottomSheet ->
            OperatorStatusTypeBottomSheet(
                type = OperatorStatusTarget.DoNotDisturb,
                operatorStatusTypePresets = bottomSheetState.presets,
                onDismissRequest = {
                    onDoNotDisturbUpdateCancel()
                    onHideBottomSheet()
                },
                onOperatorStatusTypeClicked = { type ->
                    onTypeClick(type)
                    onHideBottomSheet()
                },
                onUpdateSkipClicked = {
                    onUpdateSkipped()
                    onHideBottomSheet()
                },
            )
    }

    // The whole screen is one vertically scrolling column centered on the horizontal axis, so
    // every section below scrolls with the header. Nothing is lazily composed.
    Column(
        modifier =
            modifier
                .background(AppTheme.colors.background)
                .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier.height(44.dp),
        )

        Avatar(
            rememberAvatarPainter(menuScreenState.managerAvatarUrl),
            modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
            size = Avatar.AvatarSize.Size90,
        )

        // The manager name is limited to one line and cut with an ellipsis, so a long name cannot
        // push the status bars down.
        Text(
            text = menuScreenState.managerName,
            modifier = Modifier.padding(top = 12.dp).padding(horizontal = 20.dp),
            color = AppTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The description row is left out entirely when it is null, rather than shown empty. The
        // column is then 8dp shorter because the row's top padding goes with it.
        if (menuScreenState.managerDescription != null) {
            Text(
                text = menuScreenState.managerDescription,
                modifier = Modifier.padding(top = 8.dp).padding(horizontal = 20.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        VerticalSpacer(22.dp)

        // Tapping the manager status bar opens the manager status screen for the current channel
        // and manager. Its state comes straight from managerStatusBarState.
        ManagerStatusBar(
            state = menuScreenState.managerStatusBarState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickableItem {
                        ManagerStatusNavigator.createLauncher(context, channelId, managerId).start()
                    },
        )

        Spacer(
            modifier = Modifier.height(10.dp),
        )

        // The operator status screen gets the channel and manager ids at creation, and its start
        // call receives managerId again.
        OperatorStatusBar(
            state = menuScreenState.operatorStatusBarState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickableItem {
                        OperatorStatusNavigator.prepare(context, channelId, managerId).start(managerId)
                    },
        )

        Spacer(
            modifier = Modifier.height(31.dp),
        )

        // The four sections are stacked with 20dp between them, and this gap also applies before
        // the trailing spacer at the bottom.
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            SectionGroup(
                modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(text = localizedStringResource(Strings.menu.personalSection))
                },
            ) {
                // Manager settings needs an activity to launch. The channel and manager ids are
                // set on the launcher before start, so the screen opens scoped to them.
                SettingsMenuItem(
                    title = localizedStringResource(Strings.managerSettings.title),
                    icon = rememberVectorPainter(AppIcons.ManagerSettings.imageVector),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    ManagerSettingsLauncher(activity)
                                        .setChannelId(channelId)
                                        .setManagerId(managerId)
                                        .start()
                                }
                            }
                            .itemPadding(),
                )

                // This row has two separate inputs. Tapping the row calls onDoNotDisturbItemClick,
                // and the stateful overload uses that to open the full setting screen. Flipping
                // the switch calls onDoNotDisturbChange, which toggles the mode directly. The icon
                // and its tint both follow isDoNotDisturb: the on icon uses the accent color, the
                // off icon the secondary text color.
                SettingsItem(
                    modifier = Modifier.clickable(onClick = onDoNotDisturbItemClick).itemPadding(),
                    leading = {
                        Icon(
                            imageVector =
                                if (menuScreenState.doNotDisturb) {
                                    AppIcons.DoNotDisturbOn.imageVector
                                } else {
                                    AppIcons.DoNotDisturbOff.imageVector
                                },
                            contentDescription = null,
                            tint =
                                if (menuScreenState.doNotDisturb) {
                                    AppTheme.colors.accent
                                } else {
                                    AppTheme.colors.textSecondary
                                },
                        )
                    },
                    title = {
                        Text(text = localizedStringResource(Strings.doNotDisturb.title))
                    },
                    trailing = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The switch is controlled. Its checked value always comes from
                            // menuScreenState, so a flip shows only after the view model publishes
                            // the new isDoNotDisturb value.
                            AppSwitch(
                                checked = menuScreenState.doNotDisturb,
                                onCheckedChange = onDoNotDisturbChange,
                            )
                            Icon(
                                imageVector = AppIcons.TrailingArrow.imageVector,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = AppTheme.colors.iconDefault,
                            )
                        }
                    },
                )

                // Notification settings, like manager settings, needs the activity and receives
                // both ids before start.
                SettingsMenuItem(
                    title = localizedStringResource(Strings.settings.notification),
                    icon = painterResource(DesignR.drawable.ic_notification_settings),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    NotificationSettingsLauncher(activity)
                                        .setChannelId(channelId)
                                        .setManagerId(managerId)
                                        .start()
                                }
                            }
                            .itemPadding(),
                )

                SettingsMenuItem(
                    title = localizedStringResource(Strings.settings.preferences),
                    icon = painterResource(DesignR.drawable.ic_preferences),
                    modifier =
                        Modifier
                            .clickable {
                                // This row checks for an activity but then builds the navigator
                                // from the context with both ids. The row therefore does nothing
                                // when no activity is found, even though the context alone is
                                // passed on.
                                if (activity != null) {
                                    PreferencesNavigator.create(context, channelId, managerId).start()
                                }
                            }
                            .itemPadding(),
                )

                SettingsMenuItem(
                    title = localizedStringResource(Strings.settings.display),
                    icon = painterResource(DesignR.drawable.ic_display_settings),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    // Display settings is created from the activity alone and
                                    // receives no channel or manager id.
                                    DisplaySettingsNavigator(activity).start()
                                }
                            }
                            .itemPadding(),
                )

                SettingsMenuItem(
                    title = localizedStringResource(Strings.channel.settings),
                    icon = painterResource(DesignR.drawable.ic_channel_settings),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    // Channel settings follows the same launcher pattern as the
                                    // rows above: activity required, both ids set, then start.
                                    ChannelSettingsLauncher(activity)
                                        .setChannelId(channelId)
                                        .setManagerId(managerId)
                                        .start()
                                }
                            }
                            .itemPadding(),
                )
            }

            SectionGroup(
                modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(text = localizedStringResource(Strings.menu.generalSection))
                },
            ) {
                SettingsMenuItem(
                    title = localizedStringResource(Strings.device.settings),
                    icon = painterResource(DesignR.drawable.ic_device_settings),
                    modifier =
                        Modifier
                            .clickable {
                                // Device settings is the only navigation row here without an
                                // activity check, so it opens from the context even when
                                // getActivity returns null.
                                DeviceSettingsNavigator.create(context).start()
                            }
                            .itemPadding(),
                )

                SettingsMenuItem(
                    title = localizedStringResource(Strings.channel.team.settings),
                    icon = painterResource(DesignR.drawable.ic_team_settings),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    // Team settings uses the activity launcher with both ids, like
                                    // channel settings.
                                    TeamSettingsLauncher(activity)
                                        .setChannelId(channelId)
                                        .setManagerId(managerId)
                                        .start()
                                }
                            }
                            .itemPadding(),
                )

                SettingsMenuItem(
                    title = localizedStringResource(Strings.menu.labs),
                    icon = painterResource(DesignR.drawable.ic_labs),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    // Labs is guarded by the activity check like preferences, but
                                    // it is created from the context and gets no ids.
                                    LabsNavigator.create(context).start()
                                }
                            }
                            .itemPadding(),
                )

                SettingsMenuItem(
                    title = localizedStringResource(Strings.menu.feedback),
                    icon = painterResource(DesignR.drawable.ic_feedback),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    // Feedback is created from the activity and receives no ids.
                                    FeedbackNavigator.create(activity).start()
                                }
                            }
                            .itemPadding(),
                )
            }

            SectionGroup(
                modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(text = localizedStringResource(Strings.menu.supportSection))
                },
            ) {
                // The contact row opens the messenger with the host activity, so the tap is
                // ignored without one. Its trailing footer shows the badge count, with visibility
                // controlled by messengerBadgeVisible from the state.
                SettingsItem(
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    ChannelIO.showMessenger(activity)
                                }
                            }
                            .itemPadding(),
                    leading = {
                        Icon(
                            painter = painterResource(DesignR.drawable.ic_messenger),
                            contentDescription = null,
                        )
                    },
                    title = {
                        Text(text = localizedStringResource(Strings.menu.contactUs))
                    },
                    trailing = {
                        SettingsSectionFooter(
                            count = menuScreenState.messengerBadgeCount,
                            isVisible = menuScreenState.messengerBadgeVisible,
                        )
                    },
                )

                // The updates row hides the trailing arrow. Its title and the web view title are
                // the same updatesTitle value resolved at the top of the screen.
                SettingsMenuItem(
                    icon = painterResource(DesignR.drawable.ic_updates),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    // Open the updates page in the current app language.
                                    val url =
                                        when (LanguageManager.getDeviceLanguage()) {
                                            // The language code from LanguageManager is compared
                                            // with the language codes of Locale.KOREA and
                                            // Locale.JAPAN. Any other value, for example French,
                                            // falls through to the English page, so there is
                                            // always a page to open.
                                            Locale.KOREA.language -> "https://docs.deskapp.example/updates/ko/categories/d15480e4"
                                            Locale.JAPAN.language -> "https://docs.deskapp.example/updates/ja/categories/d15480e4"
                                            else -> "https://docs.deskapp.example/updates/en/categories/d15480e4"
                                        }
                                    // The page opens in the app's web view with the default
                                    // animation, not in an external browser.
                                    WebViewNavigator(activity)
                                        .setAnimation(Animation.Default)
                                        .url(url).show()
                                }
                            }
                            .itemPadding(),
                    title = updatesTitle,
                    showArrow = false,
                )

                SettingsMenuItem(
                    icon = painterResource(DesignR.drawable.ic_help),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    // Open the help center in the current app language.
                                    val url =
                                        when (LanguageManager.getDeviceLanguage()) {
                                            // The help center uses the same language choice as the
                                            // updates row. Korean and Japanese get their own
                                            // pages, and every other language gets English.
                                            Locale.KOREA.language -> "https://docs.deskapp.example/help/ko"
                                            Locale.JAPAN.language -> "https://docs.deskapp.example/help/ja"
                                            else -> "https://docs.deskapp.example/help/en"
                                        }
                                    // The help page also opens in the web view with the default
                                    // animation, titled with helpTitle.
                                    WebViewNavigator(activity)
                                        .setAnimation(Animation.Default)
                                        .url(url).show()
                                }
                            }
                            .itemPadding(),
                    title = helpTitle,
                    showArrow = false,
                )

                // The app info row takes its title from an Android string resource, while the
                // other rows use localizedStringResource.
                SettingsMenuItem(
                    title = stringResource(R.string.app_info),
                    icon = painterResource(DesignR.drawable.ic_app_info),
                    modifier =
                        Modifier
                            .clickable {
                                if (activity != null) {
                                    AppInfoLauncher(activity).start()
                                }
                            }
                            .itemPadding(),
                )
            }

            SectionGroup(
                modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(text = localizedStringResource(Strings.menu.accountSection))
                },
            ) {
                // Account settings has no icon and no arrow. Its click is handed to the caller
                // because the result of that screen has to come back through an activity-result
                // launcher, which the stateful overload owns.
                SettingsMenuItem(
                    title = localizedStringResource(Strings.account.settings),
                    modifier = Modifier.clickable(onClick = onAccountSettingsClick).itemPadding(),
                    showArrow = false,
                )
            }

            // This spacer sits inside the column spaced by 20dp, so the space below the last
            // section is 20 plus 32, or 52dp.
            Spacer(
                modifier = Modifier.height(32.dp),
            )
        }
    }
}

/**
 * Connects the stateless menu to MenuScreenViewModel. It registers the activity-result launchers,
 * collects one-shot events for toasts, and maps every callback to a view model call or a
 * navigation. The screen is drawn only while the load state has content.
 */
@Composable
fun MenuScreen(
    menuScreenViewModel: MenuScreenViewModel,
    scrollState: ScrollState,
    onMoveToUserChatInbox: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // state holds the view model's load state; LoadStateContent unwraps it into a MenuScreenState
    // below.
    val state by menuScreenViewModel.getLoadState().collectAsState()
    // Each toast sequence runs in its own coroutine from this scope. As a result, event collection
    // is never held up by the delays between toasts, and two ShowToasts events arriving close
    // together run side by side. The scope is tied to this composition, so leaving the screen
    // cancels any toasts still waiting.
    val scope = rememberCoroutineScope()

    // This launcher receives the result of the do-not-disturb setting screen opened from the row
    // click below. The callback acts only when the result code is 94. Missing data, a missing
    // extra or an extra of another type all leave pending null, and then nothing is changed.
    val result =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 94) {
                val pending =
                    result.data?.let { intent ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra(
                                "EXTRA_DO_NOT_DISTURB_PENDING",
                                DoNotDisturbPendingExtra::class.java,
                            )
                        } else {
                            intent.getParcelableExtra<Parcelable>("EXTRA_DO_NOT_DISTURB_PENDING")
                                as? DoNotDisturbPendingExtra
                        }
                    }
                // The pending value is stored in the view model before it is applied, so
                // applyDoNotDisturbPending works on the value just received.
                if (pending != null) {
                    menuScreenViewModel.setPendingDoNotDisturbExtra(pending)
                    menuScreenViewModel.filterInactivePresets()
                }
            }
        }

    // This launcher receives the result of account settings. It acts only when the result code is
    // 97 and the data carries a channelId string. If the id is missing, it returns from the lambda
    // without doing anything. Otherwise it switches do-not-disturb for that channel and then moves
    // to the user chat inbox, in that order.
    val channelIdLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 97) {
                val channelId = it.data?.extras?.getString("channelId") ?: return@rememberLauncherForActivityResult
                menuScreenViewModel.openChannel(channelId)
                onMoveToUserChatInbox.invoke()
            }
        }

    // The effect is keyed on the view model, so collection restarts only if a different view model
    // instance is passed in. getContentIfNotHandled passes on each event's content once, so an
    // event that has already been handled is not shown again.
    LaunchedEffect(menuScreenViewModel) {
        menuScreenViewModel.getEventFlow().collect { event ->
            event.getContentIfNotHandled()?.let { menuEvent ->
                when (menuEvent) {
                    is ToastState.ShowToasts ->
                        scope.launch {
                            // Show the toasts one after another, 3.5 seconds apart.
                            menuEvent.toasts.forEachIndexed { index, toast ->
                                if (index > 0) {
                                    // The wait comes before every toast except the first. For
                                    // example, three toasts appear at 0, 3.5 and 7 seconds.
                                    delay(3500L)
                                }
                                // Each toast type maps to a display call. Success shows the
                                // localized success message. Failure uses the generic error toast.
                                // WithArgument fills the notice template with its argument through
                                // String.format, which formats with the default locale.
                                when (toast) {
                                    ToastMessage.DismissToast ->
                                        Toast.showMessage(
                                            context,
                                            getLocalizedString(Strings.result.success.message, context),
                                        )
                                    ToastMessage.EmptyToast -> Toast.showError(context)
                                    is ToastMessage.OperatorStatusChangedToast ->
                                        Toast.show(
                                            context,
                                            String.format(
                                                getLocalizedString(Strings.notice.toast.template.message, context),
                                                toast.typeName,
                                            ),
                                        )
                                }
                            }
                        }
                }
            }
        }
    }

    // The menu is composed only when the load state has content, and a retry calls reload. The row
    // click reads state.contentOrNull() again to get isOperatorStatusActive for the setting screen,
    // launched through the result launcher above, and it does nothing if there is no content.
    // Skipping the status update calls updateOperatorStatusType with null. Account settings slides
    // in vertically and returns through channelIdLauncher.
    LoadStateContent(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onRetry = { menuScreenViewModel.refreshManager() },
    ) { menuScreenState ->
        MenuScreen(
            menuScreenState = menuScreenState,
            scrollState = scrollState,
            onDoNotDisturbChange = { menuScreenViewModel.switchDoNotDisturb(it) },
            onDoNotDisturbItemClick = {
                val content = state.contentOrNull()
                if (content != null) {
                    DoNotDisturbSettingNavigator
                        .createLauncher(context, menuScreenState.channelId, menuScreenState.managerId)
                        .startForResult(result, content.isOperatorStatusActive)
                }
            },
            onTypeClick = { type -> menuScreenViewModel.changeOperatorStatusType(type) },
            onHideBottomSheet = { menuScreenViewModel.resetState() },
            onUpdateSkipped = { menuScreenViewModel.changeOperatorStatusType(null) },
            onDoNotDisturbUpdateCancel = { menuScreenViewModel.cancelUpdateDoNotDisturb() },
            onAccountSettingsClick = {
                AccountSettingsNavigator.create(context)
                    .withAnimation(Animation.SlideVert)
                    .launch(channelIdLauncher)
            },
            modifier = modifier,
        )
    }
}
