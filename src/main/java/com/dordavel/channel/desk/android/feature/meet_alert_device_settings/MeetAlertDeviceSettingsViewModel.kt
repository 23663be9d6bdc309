/*
 * Loads one manager's meet-alert flags for either the inbox or team chat, exposes them as a load
 * state, and writes checkbox changes back through the injected use cases. onInitialize must run
 * first: it awaits the manager and moves state from LoadingState to an IdleState holding the ids,
 * the type and three flags. dispatchEvent sends each checkbox event to a handler that reads the
 * current idle value and picks a use case by type. The handler awaits that use case, emits a
 * success effect, then copies the new flag into state. Events that arrive before state is idle are
 * dropped.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.manager6.UpdateManagerAutoAssignUseCase
import app.manager6.UpdateManagerEnabledUseCase
import app.manager6.UpdateManagerRoleUseCase
import app.manager6.UpdateManagerSettingUseCase
import app.manager6.UpdateManagerStateUseCase
import app.managerquery.AwaitGetManagerUseCase
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Error-handling members come from the delegate passed in, so this class exposes them without
 * implementing them itself.
 */
class MeetAlertDeviceSettingsViewModel internal constructor(
    private val awaitGetManagerUseCase: AwaitGetManagerUseCase,
    private val updateMyManagerPcInboxMeetAlertUseCase: UpdateManagerSettingUseCase,
    private val updateMyManagerMobileInboxMeetAlertUseCase: UpdateManagerAutoAssignUseCase,
    private val updateMyManagerLandlinePhoneInboxMeetAlertUseCase: UpdateManagerEnabledUseCase,
    private val updateMyManagerPcTeamChatMeetAlertUseCase: UpdateManagerStateUseCase,
    private val updateMyManagerMobileTeamChatMeetAlertUseCase: UpdateManagerRoleUseCase,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * Starting in LoadingState makes every handler return early until onInitialize has stored an
     * IdleState.
     */
    private val mutableState = MutableStateFlow<LoadState<MeetAlertDeviceSettingsUiState>>(LoadingState)
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors take the effect. If nobody
     * collects, the effect is lost rather than queued.
     */
    private val mutableEffects = MutableSharedFlow<MeetAlertDeviceSettingsAction>()
    val effects = mutableEffects.asSharedFlow()

    fun onInitialize(
        channelId: String,
        managerId: String,
        meetAlertDeviceSettingsType: MeetAlertDeviceSettingsType,
    ) {
        viewModelScope.launch {
            val manager = awaitGetManagerUseCase(channelId, managerId)
            // The whole state is replaced, not merged, so calling onInitialize again overwrites
            // any flags already toggled.
            mutableState.update { state ->
                IdleState(
                    MeetAlertDeviceSettingsUiState(
                        channelId = channelId,
                        managerId = managerId,
                        meetAlertDeviceSettingsType = meetAlertDeviceSettingsType,
                        pcMeetAlertEnable = when (meetAlertDeviceSettingsType) {
                            // The type chooses which manager fields feed the screen. For example,
                            // TeamChat reads pcTeamChatMeetAlert and mobileTeamChatMeetAlert.
                            MeetAlertDeviceSettingsType.Inbox -> manager.pcInboxMeetAlert
                            MeetAlertDeviceSettingsType.TeamChat -> manager.pcTeamChatMeetAlert
                        },
                        mobileMeetAlertEnable = when (meetAlertDeviceSettingsType) {
                            MeetAlertDeviceSettingsType.Inbox -> manager.mobileInboxMeetAlert
                            MeetAlertDeviceSettingsType.TeamChat -> manager.mobileTeamChatMeetAlert
                        },
                        // Landline alerts only exist for the inbox
                        landlinePhoneMeetAlertEnable = when (meetAlertDeviceSettingsType) {
                            MeetAlertDeviceSettingsType.Inbox -> manager.phoneInboxMeetAlert
                            MeetAlertDeviceSettingsType.TeamChat -> null
                        },
                    )
                )
            }
        }
    }

    fun dispatchEvent(event: MeetAlertCheckChangedSettings) {
        when (event) {
            is MeetAlertCheckChangedSettings.OnMobileMeetAlertCheckChangedSettings -> onMobileMeetAlertCheckChanged(event)
            is MeetAlertCheckChangedSettings.OnPcMeetAlertCheckChangedSettings -> onPcMeetAlertCheckChanged(event)
            is MeetAlertCheckChangedSettings.OnLandlinePhoneMeetAlertCheckChangedSettings -> onLandlinePhoneMeetAlertCheckChanged(event)
        }
    }

    private fun onMobileMeetAlertCheckChanged(event: MeetAlertCheckChangedSettings.OnMobileMeetAlertCheckChangedSettings) {
        viewModelScope.launch {
            // Returning here skips the call, the effect and the state change whenever
            // initialization has not produced an idle value.
            val state = state.idleValueOrNull() ?: return@launch
            when (state.meetAlertDeviceSettingsType) {
                // Inbox and TeamChat write through different use cases, each given the channel id
                // and the checked flag.
                MeetAlertDeviceSettingsType.Inbox -> updateMyManagerMobileInboxMeetAlertUseCase.updateManagerAutoAssign(
                    channelId = state.channelId,
                    isEnable = event.isChecked,
                )

                MeetAlertDeviceSettingsType.TeamChat -> updateMyManagerMobileTeamChatMeetAlertUseCase.updateManagerRole(
                    channelId = state.channelId,
                    isEnable = event.isChecked,
                )
            }
            // The effect is emitted only after the use case call returns normally. State is
            // updated after the effect, so the new flag appears once the emit has resumed.
            mutableEffects.emit(MeetAlertDeviceSettingsAction.ShowChangeAlertSettingSucceedSettings)
            // For example, checking the box on an Inbox screen calls
            // updateManagerAutoAssign(channelId, true), then sets mobileMeetAlertEnable to true.
            mutableState.updateIdleValue { copy(mobileMeetAlertEnable = event.isChecked) }
        }
    }

    private fun onPcMeetAlertCheckChanged(event: MeetAlertCheckChangedSettings.OnPcMeetAlertCheckChangedSettings) {
        viewModelScope.launch {
            // This mirrors the mobile handler: it reads the idle state, makes a type-specific
            // call, emits the success effect, then updates the pc flag.
            val state = state.idleValueOrNull() ?: return@launch
            when (state.meetAlertDeviceSettingsType) {
                MeetAlertDeviceSettingsType.Inbox -> updateMyManagerPcInboxMeetAlertUseCase.updateManagerSetting(
                    channelId = state.channelId,
                    isEnable = event.isChecked,
                )

                MeetAlertDeviceSettingsType.TeamChat -> updateMyManagerPcTeamChatMeetAlertUseCase.updateManagerState(
                    channelId = state.channelId,
                    isEnable = event.isChecked,
                )
            }
            mutableEffects.emit(MeetAlertDeviceSettingsAction.ShowChangeAlertSettingSucceedSettings)
            mutableState.updateIdleValue { copy(pcMeetAlertEnable = event.isChecked) }
        }
    }

    private fun onLandlinePhoneMeetAlertCheckChanged(event: MeetAlertCheckChangedSettings.OnLandlinePhoneMeetAlertCheckChangedSettings) {
        viewModelScope.launch {
            val state = state.idleValueOrNull() ?: return@launch
            when (state.meetAlertDeviceSettingsType) {
                MeetAlertDeviceSettingsType.Inbox -> updateMyManagerLandlinePhoneInboxMeetAlertUseCase.updateManagerEnabled(
                    channelId = state.channelId,
                    isEnable = event.isChecked,
                )

                // TeamChat has no landline call, so this path leaves without an effect or a state
                // change, and the landline flag stays null.
                MeetAlertDeviceSettingsType.TeamChat -> return@launch
            }
            mutableEffects.emit(MeetAlertDeviceSettingsAction.ShowChangeAlertSettingSucceedSettings)
            // This sets the landline flag in state, and the path above allows it only for Inbox.
            mutableState.updateIdleValue { copy(landlinePhoneMeetAlertEnable = event.isChecked) }
        }
    }
}
