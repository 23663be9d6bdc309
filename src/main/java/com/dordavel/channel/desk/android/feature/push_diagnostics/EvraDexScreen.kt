/*
 * Shows a push notification diagnostics screen and lets the user act on each check. The entry
 * composable reads the view model's state, starts the checks once with the channel and manager
 * ids, and reacts to one-shot events. A start event shows a toast; a report event copies a text
 * report to the clipboard and opens the messenger. The stateless content composable draws one item
 * per check and passes each tap back as a callback that opens the matching settings screen. The
 * report is built from the event's per-check states, each labelled by its ItemState and followed
 * by fields that are only filled for idle states.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.manager_notification_teamchat.TeamChatIntentBuilder
import com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatIntentBuilder
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.NightSoundState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.ItemState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.DoNotDisturbState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.OperatorState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.ActiveState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.EnabledState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.WatchSettingState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.ResultState
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState.UnassignedAlertState
import com.dordavel.channel.plugin.android.ChannelIO
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding as listItemPadding
import app.donotdisturb.DoNotDisturbIntentFactory
import app.extensions.findActivity
import app.extensions.noRippleClickable
import app.extensions.withAnimation
import app.button.GlobalNavigation
import accountsettings.AccountSettingsNavigator
import app.chat.notification2.openChannelSettings
import operatorstatus.OperatorStatusSettingsLauncher
import app.obrenia.ui.EvraDexOperatorStatusItem as OperatorStatusItem
import app.obrenia.ui.EvraDexOsDoNotDisturbItem as OsDoNotDisturbItem
import app.obrenia.ui.EvraDexAccountSetting
import app.obrenia.ui.EvraDexDoNotDisturb
import app.obrenia.ui.EvraDexSystemNotificationItem as SystemNotificationItem
import app.obrenia.ui.EvraDexTeamChatSettingItem as TeamChatSettingItem
import app.obrenia.ui.EvraDexTestNotificationItem as TestNotificationItem
import app.obrenia.ui.EvraDexUserChatSettingItem as UserChatSettingItem
import app.ui.theme.BezierTheme
import translation.STRINGS
import app.ui.text.resolveString
import app.ui.text.translate
import java.util.Date
import java.util.Locale

/**
 * Connects the view model to the content. Each content callback closes over the channel and
 * manager ids and the local context, so no navigation logic lives in the content composable.
 */
@Composable
fun EvraDexScreen(
    channelId: String,
    managerId: String,
    onBackPress: () -> Unit,
    viewModel: EvraDexViewModel = viewModel()
) {
    val context = LocalContext.current

    // Collection is tied to the lifecycle, so state updates are only taken in while the screen is
    // at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.start(channelId = channelId, managerId = managerId)
    }

    // This second effect keeps collecting events for as long as the screen is composed.
    // getContentIfNotHandled yields null for an event that was already consumed, so a re-delivered
    // event does nothing.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            val content = event.getContentIfNotHandled()
            if (content != null) {
                when (content) {
                    is EvraDexEvent.Report -> {
                        Toast.show(context, STRINGS.push_diag.common.toast.crt_pushnotis.resolveString(context))
                        // The report text is built here, when the event is handled, so its
                        // diagnosticsTime is the handling time and not the time the checks ran.
                        Clipboard.copyTextFromApp(content.buildReport())
                        // The messenger is opened only after the report is on the clipboard, so
                        // the report is ready to paste there.
                        ChannelIO.showMessenger(context.findActivity())
                    }
                    EvraDexEvent.ShowPushDiagnosisStartedToast -> {
                        Toast.show(context, STRINGS.push_diag.common.toast.bringing_diagnostics.resolveString(context))
                    }
                }
            }
        }
    }

    EvraDexScreenContent(
        state = state,
        onBackPress = onBackPress,
        onRestart = { viewModel.onRestart() },
        onReport = { viewModel.onReport() },
        onDoNotDisturbChange = { intent ->
            DoNotDisturbIntentFactory.createLauncher(context, channelId, managerId).start(intent)
        },
        onSystemNotificationClick = { context.openChannelSettings(channelId) },
        onTeamChatClick = { context.findActivity()?.let { ctx ->
            TeamChatIntentBuilder(ctx).start()
        } },
        onUserChatClick = { context.findActivity()?.let { ctx ->
            ManagerNotificationUserChatIntentBuilder(ctx).start()
        } },
        onOperatorStatusClick = {
            OperatorStatusSettingsLauncher
                .prepare(context = context, channelId = channelId, managerId = managerId)
                .start(targetManagerId = managerId)
        },
        onOsDoNotDisturbClick = { context.startActivity(Intent("android.settings.ZEN_MODE_PRIORITY_SETTINGS")) },
        onAccountSettingClick = {
            AccountSettingsNavigator.create(context)
                .withAnimation(Animation.SlideVert)
                .start()
        }
    )
}

/**
 * Stateless: everything it shows comes from state, and every action goes out through a callback.
 * The last two callbacks default to doing nothing.
 */
@Composable
private fun EvraDexScreenContent(
    state: EvraDexUiState,
    onBackPress: () -> Unit,
    onRestart: () -> Unit,
    onReport: () -> Unit,
    onDoNotDisturbChange: (Boolean) -> Unit,
    onSystemNotificationClick: () -> Unit,
    onTeamChatClick: () -> Unit,
    onUserChatClick: () -> Unit,
    onOperatorStatusClick: () -> Unit,
    onOsDoNotDisturbClick: () -> Unit = {},
    onAccountSettingClick: () -> Unit = {}
) {
    // The navigation bar sits inside the scrolling column, so it scrolls away with the rest of the
    // page.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
    ) {
        GlobalNavigation(
            onBackClick = onBackPress,
            title = {
                Title(STRINGS.push_diag.pushnoti_diag.translate())
            },
            actions = {}
        )

        SectionGroup(
            header = {
                SectionLabel(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    text = STRINGS.push_diag.notification_settings.translate(),
                    trailing = {
                        if (!state.isLoading) {
                            // The restart link is built only while nothing is loading, so a
                            // restart cannot be requested while a diagnostics run is in progress.
                            Text(
                                modifier = Modifier.noRippleClickable { onRestart() },
                                text = STRINGS.push_diag.common.if_error.translate(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                color = BezierTheme.colorsV3.textAction
                            )
                        }
                    }
                )
            }
        ) {
            EvraDexDoNotDisturb(
                doNotDisturb = state.doNotDisturb,
                onNavigateToDoNotDisturbSetting = {
                    onDoNotDisturbChange(
                        (state.doNotDisturb as? DoNotDisturbState.Idle)?.isOperatorStatusActive == true
                    )
                }
            )
            OsDoNotDisturbItem(
                osDoNotDisturb = state.osDoNotDisturb,
                onNavigateToOsDoNotDisturbSetting = onOsDoNotDisturbClick
            )
            SystemNotificationItem(
                systemNotification = state.systemNotification,
                onNavigateToSystemNotificationSetting = onSystemNotificationClick
            )
            EvraDexAccountSetting(
                accountSetting = state.accountSetting,
                onNavigateToAccountSetting = onAccountSettingClick
            )
            OperatorStatusItem(
                operatorStatus = state.operatorStatus,
                onNavigateToOperatorStatusSettings = onOperatorStatusClick
            )
            TeamChatSettingItem(
                teamChatSetting = state.teamChatSetting,
                onNavigateToTeamChatSetting = onTeamChatClick
            )
            UserChatSettingItem(
                userChatSetting = state.userChatSetting,
                onNavigateToUserChatSetting = onUserChatClick
            )
            TestNotificationItem(
                testNotification = state.testNotification
            )
        }

        // The report section appears only after loading ends, so a report cannot be sent from a
        // partly finished run.
        if (!state.isLoading) {
            Spacer(modifier = Modifier.height(30.dp))
            SectionGroup(
                header = {
                    SectionLabel(text = STRINGS.push_diag.report.translate())
                }
            ) {
                ListItemContainer(
                    modifier = Modifier.clickable { onReport() }.listItemPadding(),
                    leading = {},
                    center = { Text(text = STRINGS.push_diag.send_report.translate()) },
                    trailing = {}
                )
            }
        }
    }
}

/**
 * Builds a plain-text report from the states carried by the event, plus device fields read from
 * Build at call time.
 */
fun EvraDexEvent.Report.buildReport(): String {
    // The when covers all five test states. For an error state, the throwable's message is used,
    // or "Unknown Error" when the message is null.
    val testResult = when (testNotification) {
        is ResultState.Success -> "SUCCESS ✅"
        is ResultState.FailedByTimeout -> "FAILED (Timeout) ❌"
        is ResultState.FailedByFcmServer -> "FAILED (FCM Server Error) ❌"
        is ResultState.Error ->
            "FAILED (${(testNotification as ResultState.Error).throwable.message ?: "Unknown Error"}) ❌"
        is ResultState.Loading -> "LOADING ⏳"
    }

    // The raw toString of the test state is split into indented lines, so nested values can be
    // read in the report.
    val detail = testNotification.toString().formatDetail()

    // Each field after a result label is read through a safe cast to that check's idle state. Any
    // other state prints null, and the label next to it shows which state it was. Every text line
    // starts at column zero, so trimIndent only drops the blank first and last lines and keeps the
    // four-space sub-item indent.
    return """
PUSH NOTIFICATION DIAGNOSTICS REPORT
------------------------------------
- channelId: $channelId
- managerId: $managerId
- osType: Android
- osVersion: ${Build.VERSION.RELEASE} (API: ${Build.VERSION.SDK_INT})
- appVersion: 10.22.2 (451)
- diagnosticsTime: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))}
- model: ${Build.MODEL}
- manufacturer: ${Build.MANUFACTURER}
- brand: ${Build.BRAND}
------------------------------------
- doNotDisturbResult: ${statusLabel(doNotDisturb.state)}
    - doNotDisturb: ${(doNotDisturb as? DoNotDisturbState.Idle)?.managerDoNotDisturb}
- osDoNotDisturbResult: ${statusLabel(osDoNotDisturb.state)}
    - isActive: ${(osDoNotDisturb as? ActiveState.Idle)?.isActive}
- accountSettingResult: ${statusLabel(accountSetting.state)}
    - nightPushSoundAllowed: ${(accountSetting as? NightSoundState.Idle)?.nightPushSoundAllowed}
- systemNotificationSettingsResult: ${statusLabel(systemNotification.state)}
    - isEnabled: ${(systemNotification as? EnabledState.Idle)?.isEnabled}
- operatorStatusResult: ${statusLabel(operatorStatus.state)}
    - operator: ${(operatorStatus as? OperatorState.Idle)?.operator}
    - operatorStatus: ${(operatorStatus as? OperatorState.Idle)?.operatorStatusType?.let { "${it.state.value} • ${it.type.value}" }}
- teamChatNotificationSettingsResult: ${statusLabel(teamChatSetting.state)}
    - defaultGroupWatch: ${(teamChatSetting as? WatchSettingState.Idle)?.defaultGroupWatch?.name}
    - defaultDirectChatWatch: ${(teamChatSetting as? WatchSettingState.Idle)?.defaultDirectChatWatch?.name}
    - hasIndividualNotiTeamChat: ${(teamChatSetting as? WatchSettingState.Idle)?.hasIndividualNotificationSetting}
- inboxNotificationSettingsResult: ${statusLabel(userChatSetting.state)}
    - defaultUserChatWatch: ${(userChatSetting as? UnassignedAlertState.Idle)?.defaultUserChatWatch?.name}
    - receiveUnassignedAlert: ${(userChatSetting as? UnassignedAlertState.Idle)?.receiveUnassignedAlert}
- pushNotificationTestResult: $testResult
    - detail: $detail
""".trimIndent()
}

// Breaks a toString() result into indented lines at parentheses and commas.
private fun String.formatDetail(): String {
    // Example: "A(x=1, y=2)" becomes "A(", then "x=1," and " y=2" each on a new line indented six
    // spaces, then ")" on its own line with no indent. The space after a comma is kept.
    val out = StringBuilder()
    var indent = 0

    // Each nesting level adds six spaces. The parentheses in the input are expected to balance, so
    // indent stays at zero or above.
    fun newline() {
        out.append("\n").append("      ".repeat(indent))
    }

    for (c in this) {
        when (c) {
            '(' -> {
                // The level goes up before the line break, so the contents print one level deeper
                // than the opening parenthesis.
                indent++
                out.append("(")
                newline()
            }

            ')' -> {
                // The level goes down before the line break, so the closing parenthesis lines up
                // with the line that opened it.
                indent--
                newline()
                out.append(")")
            }

            ',' -> {
                out.append(",")
                newline()
            }

            else -> out.append(c)
        }
    }

    return out.toString()
}

/**
 * Failed and Error share the same mark, so only the name printed beside it tells them apart in the
 * report.
 */
private val ItemState.emoji: String
    get() = when (this) {
        ItemState.Success -> "✅"
        ItemState.Failed -> "❌"
        ItemState.Info -> "\u26a0\ufe0f"
        ItemState.Loading -> "⏳"
        ItemState.Error -> "❌"
    }

/**
 * Example: ItemState.Success gives "Success ✅" and ItemState.Loading gives "Loading ⏳".
 */
private fun statusLabel(state: ItemState): String =
    "${state.name} ${state.emoji}"
