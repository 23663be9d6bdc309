/*
 * Backs the incoming-meeting ring screen. It loads the caller's user schema and holds the mic,
 * camera and camera-position choices made before answering. It also decides what the screen should
 * do with a ring. Every decision is published as a RingAction event on one shared flow, so the
 * screen reacts to Dismiss, Ignore, AcceptRing, Cancel or a status-changed toast. Loading results
 * move through LoadState values, and failures of the status update go to the delegated
 * handleError. All coroutines run in viewModelScope and stop when the view model is cleared.
 */
package com.dordavel.channel.desk.android.feature.ring

import androidx.lifecycle.ViewModel
import androidx.camera.core.CameraSelector
import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import io.channel.desk.android.domain.model.push.MeetRing
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.manager6.GetManagerDetailUseCase
import meet.InitMicEnabledUseCase
import meet.MeetUserSchemasUseCase
import meet.usecase.CameraPositionUseCase
import operatorstatus.GetManagerOperatorStatusUseCase
import operatorstatus.GetOperatorStatusTypePresetsUseCase
import operatorstatus.UpdateManagerOperatorStatusUseCase
import app.preferences.DisabledStateChecker
import app.almemex.UserSchema
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import androidx.lifecycle.viewModelScope

/**
 * The first three use cases only seed initial values during construction, so they are not kept as
 * properties.
 */
class RingViewModel(
    getInitMicEnabledUseCase: InitMicEnabledUseCase,
    getInitCameraEnabledUseCase: DisabledStateChecker,
    getLastUsedMeetCameraPositionUseCase: CameraPositionUseCase,
    private val getMeetUserSchemasUseCase: MeetUserSchemasUseCase,
    private val getManagerOperatorStatusUseCase: GetManagerOperatorStatusUseCase,
    private val getCachedManagerUseCase: GetManagerDetailUseCase,
    private val getOperatorStatusTypePresetsUseCase: GetOperatorStatusTypePresetsUseCase,
    private val updateManagerOperatorStatusUseCase: UpdateManagerOperatorStatusUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Starts as LoadingState so the screen shows progress even before fetchUserSchemas is first
     * called.
     */
    private val userSchemasState: MutableStateFlow<LoadState<UserSchema>> =
        MutableStateFlow(LoadingState)

    val userSchemasStateFlow: StateFlow<LoadState<UserSchema>> = userSchemasState.asStateFlow()

    /**
     * Read once at construction; after that it changes only through setMicEnabled.
     */
    private val micEnabledState: MutableStateFlow<Boolean> =
        MutableStateFlow(getInitMicEnabledUseCase())

    val micEnabledFlow = micEnabledState.asStateFlow()

    private val cameraEnabledState: MutableStateFlow<Boolean> =
        MutableStateFlow(getInitCameraEnabledUseCase.isDisabled())

    val cameraEnabledFlow: MutableStateFlow<Boolean> = cameraEnabledState

    /**
     * Has no initializer; it is assigned in init, which runs after the property initializers above
     * it in declaration order.
     */
    private val cameraPositionState: MutableStateFlow<CameraSelector>

    val cameraPositionFlow: StateFlow<CameraSelector>

    /**
     * SharingStarted.Eagerly starts loading as soon as the view model is built. Collectors see
     * emptyList until the single emission arrives, and only presets whose isInActiveState is true
     * are kept.
     */
    val nonActiveOperatorStatuses: StateFlow<List<OperatorStatusTypePreset>> = flow {
        emit(getOperatorStatusTypePresetsUseCase().filter { it.isInActiveState })
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    init {
        val lastUsedCamPos = getLastUsedMeetCameraPositionUseCase.getCameraPosition()
        // For example, a stored Back position gives BackCamera, and no stored position (null)
        // gives FrontCamera.
        val initialCamPos = lastUsedCamPos?.toCameraSelector() ?: CameraSelector.DEFAULT_FRONT_CAMERA
        cameraPositionState = MutableStateFlow(initialCamPos)
        cameraPositionFlow = cameraPositionState.asStateFlow()
    }

    private fun DeviceCameraPosition.toCameraSelector(): CameraSelector =
        when (this) {
            DeviceCameraPosition.Front -> CameraSelector.DEFAULT_FRONT_CAMERA
            DeviceCameraPosition.Back -> CameraSelector.DEFAULT_BACK_CAMERA
        }


    /**
     * replay = 1 keeps the latest action, so a collector that subscribes after the emit still
     * receives it. It also means emit does not suspend when nobody is collecting.
     */
    private val ringEvents = MutableSharedFlow<Event<RingAction>>(
        replay = 1
    )

    val ringEventFlow: SharedFlow<Event<RingAction>> = ringEvents.asSharedFlow()

    fun fetchUserSchemas(channelId: String, userId: String) {
        // Resetting to LoadingState makes a repeated call show progress instead of the previous
        // result or error.
        userSchemasState.value = LoadingState
        viewModelScope.launch {
            try {
                val result = getMeetUserSchemasUseCase(channelId, userId)
                userSchemasState.value = IdleState(value = result)
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled scope ends the coroutine rather than
                // being reported as an ErrorState.
                if (e is CancellationException) {
                    throw e
                }
                val channelError = ChannelError.newInstance(e)
                userSchemasState.value = ErrorState(throwable = channelError)
            }
        }
    }

    fun checkCanAcceptRing(meetRing: MeetRing) {
        viewModelScope.launch {
            // Only a team meeting outside a user chat goes on to the status check; every other
            // ring is dismissed at once.
            if (meetRing.meetType.isNotTeam() || meetRing.chatType.isUserChat) {
                ringEvents.emit(Event(RingAction.Dismiss))
                return@launch
            }
            val operatorStatus = getManagerOperatorStatusUseCase(meetRing.personId)
            val channelMember = getCachedManagerUseCase(meetRing.personId)
            // Ignore is chosen only when the status is known and active and the cached member
            // exists and is an operator. A null status, an inactive status or a missing member
            // falls through to Dismiss.
            if (operatorStatus != null && operatorStatus.isActiveState && channelMember != null) {
                if (channelMember.operator) {
                    ringEvents.emit(Event(RingAction.Ignore))
                    return@launch
                }
            }
            ringEvents.emit(Event(RingAction.Dismiss))
        }
    }

    fun setMicEnabled(enable: Boolean) {
        micEnabledState.value = enable
    }

    fun setCameraEnabled(enable: Boolean) {
        cameraEnabledState.value = enable
    }

    fun setCameraPosition(cameraSelector: CameraSelector) {
        cameraPositionState.value = cameraSelector
    }

    fun onAcceptRing(meetRing: MeetRing, isMicGranted: Boolean) {
        viewModelScope.launch {
            // Without mic permission the ring is cancelled instead of accepted.
            ringEvents.emit(Event(if(isMicGranted) RingAction.AcceptRing(meetRing) else RingAction.Cancel))
        }
    }

    fun updateOperatorStatusAndAcceptRing(
        channelId: String,
        myManagerId: String,
        operatorStatusType: OperatorStatusType.Type
    ) {
        viewModelScope.launch {
            runCatching {
                val propertyKey = operatorStatusType.stateValue
                val value = operatorStatusType.value
                updateManagerOperatorStatusUseCase(
                    channelId = channelId,
                    managerId = myManagerId,
                    stateValue = propertyKey,
                    type = value
                )
                // Emitted inside the block, so the toast follows only a completed update.
                // onSuccess then emits Dismiss, so collectors see the toast first and Dismiss
                // second.
                ringEvents.emit(
                    Event(
                        RingAction.ShowOperatorStatusChangedToast(
                            operatorStatusType
                        )
                    )
                )
            }.onSuccess {
                ringEvents.emit(
                    value = Event(RingAction.Dismiss)
                )
            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown here to let the
                // coroutine stop normally.
                if (it is CancellationException) {
                    throw it
                }
                val channelError = ChannelError.newInstance(it)
                // Other failures go to the delegated handler, and no Dismiss is emitted, so the
                // ring screen stays open.
                handleError(channelError)
            }
        }
    }
}
