/*
 * Renders a meeting alert settings screen with one switch per device, and sends each switch change
 * back to the view model as an event. The entry composable collects the view model's state in a
 * lifecycle-aware way, starts initialization once and listens for one-shot effects that show a
 * success toast. The content composable shows a navigation bar and, once the LoadState has data, a
 * scrollable section of switch rows. Each switch callback wraps its Boolean in the matching event
 * type before calling onEvent. The landline row is shown only when its value is non-null and the
 * type is Inbox.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.Switch as AnimatedSwitch
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.bezier.component.SectionGroup
import app.button.GlobalNavigation
import app.component.LoadingBox
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.launch

@Composable
fun MeetAlertDeviceSettingsScreen(
    channelId: String,
    managerId: String,
    meetAlertDeviceSettingsType: MeetAlertDeviceSettingsType,
    onBackPress: () -> Unit,
    viewModel: MeetAlertDeviceSettingsViewModel = viewModel()
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this block runs once when the screen enters composition, so recompositions do
    // not call initialize again. Changed arguments on a later recomposition also do not restart
    // it.
    LaunchedEffect(Unit) {
        launch {
            viewModel.onInitialize(channelId, managerId, meetAlertDeviceSettingsType)
        }

        // Effect collection runs in its own coroutine, so it starts without waiting for initialize
        // to return, and it keeps collecting until the effect scope is cancelled.
        launch {
            viewModel.effects.collect { action ->
                when (action) {
                    MeetAlertDeviceSettingsAction.ShowChangeAlertSettingSucceedSettings -> {
                        // Uses the Context read from the composition above, because this collector
                        // lambda is not itself a composable.
                        Toast.showUpdateSuccess(context)
                    }
                }
            }
        }
    }

    // Passing the method reference means the content only knows about events and never about the
    // view model.
    MeetAlertDeviceSettingsScreenContent(
        state = state,
        onEvent = viewModel::dispatchEvent,
        onBackPress = onBackPress
    )

}

/**
 * 콘텐츠를 표시합니다.
 */
@Composable
private fun MeetAlertDeviceSettingsScreenContent(
    state: LoadState<MeetAlertDeviceSettingsUiState>,
    onEvent: (MeetAlertCheckChangedSettings) -> Unit,
    onBackPress: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Navigation
        GlobalNavigation(
            onBackClick = onBackPress,
            title = ComposableSingletons.globalNavigationLambda,
        )

        // Content
        LoadingBox(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            {}
        ) { uiState ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                SectionGroup {

                    // Every switch reads its checked value from uiState, so a row shows a new
                    // value only after the view model publishes new state.
                    MeetAlertDeviceSettingItemScaffold(
                        label = translate(Defaults.meetAlertDeviceSettings().pc().resource()),
                        checked = uiState.pcMeetAlertEnable,
                        onCheckedChange = { sendSettingC(onEvent, it) })

                    MeetAlertDeviceSettingItemScaffold(
                        label = translate(Defaults.meetAlertDeviceSettings().mobile().resource()),
                        checked = uiState.mobileMeetAlertEnable,
                        onCheckedChange = { sendSettingB(onEvent, it) })

                    // 유선 전화 알림 설정은 값이 있고 Inbox 유형일 때만 표시
                    uiState.landlinePhoneMeetAlertEnable?.let { enabled ->
                        if (uiState.meetAlertDeviceSettingsType == MeetAlertDeviceSettingsType.Inbox) {
                            MeetAlertDeviceSettingItemScaffold(
                                label = translate(Defaults.meetAlertDeviceSettings().landlinePhone().resource()),
                                checked = enabled,
                                onCheckedChange = { sendSettingA(onEvent, it) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps a landline switch change in its event. Mobile and PC changes go through the two helpers
 * below.
 */
private fun sendSettingA(
    onEvent: (MeetAlertCheckChangedSettings) -> Unit,
    it: Boolean
) {
    onEvent(MeetAlertCheckChangedSettings.OnLandlinePhoneMeetAlertCheckChangedSettings(it))
}

private fun sendSettingB(
    onEvent: (MeetAlertCheckChangedSettings) -> Unit,
    it: Boolean
) {
    onEvent(MeetAlertCheckChangedSettings.OnMobileMeetAlertCheckChangedSettings(it))
}

private fun sendSettingC(
    onEvent: (MeetAlertCheckChangedSettings) -> Unit,
    it: Boolean
) {
    onEvent(MeetAlertCheckChangedSettings.OnPcMeetAlertCheckChangedSettings(it))
}

/**
 * Builds one settings row: the label at 16sp in the theme's label color, with the switch in the
 * trailing action slot.
 */
@Composable
private fun MeetAlertDeviceSettingItemScaffold(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    ListItemContainer(
        modifier = Modifier.addListItemPadding(),
        center = {
            Text(
                text = label,
                color = BezierTheme.colors.labelText,
                fontSize = 16.sp
            )
        },
        trailing = {
            AnimatedSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    )
}
