/*
 * Routes a tap on a user schema row either to a bottom-sheet state or to a one-shot event. The
 * branches are tested in order, and the first match wins: masking, then the fixed keys city, tags
 * and description, then an unknown type, list values, phone numbers, email, and finally a
 * fallback. Sheet choices are written to bottomSheetStateFlow. Navigation and dialogs are emitted
 * through userInfoEventFlow.
 */
package userinfo

import androidx.lifecycle.ViewModel
import app.callsetting.CallNumbersUseCase
import app.command.CommandHandler
import app.desk.attribute.UserAttribute
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.main2.usercontact.ControlRegistry
import app.medium.UserChatMediumsUseCase
import app.meet.request.MeetRequestFailure
import app.meet.request.RequestMeetStateMachine
import app.user.field.ProfileLabel
import app.userinfo2.GetUserEventsUseCase
import app.userinfo2.GetUserSchemasFlowUseCase
import app.userinfo2.GetUserUseCase
import app.userinfo2.IsPreferenceEnabledUseCase
import app.userinfo2.SetExpandedPreferenceUseCase
import app.util2.Analytics
import app.desk.attribute.TypedValue2
import billing.ChannelBillSettingFlowUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ConstraintClientError
import com.dordavel.channel.desk.android.model.error.UnauthorizedChannelPermissionError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.UnauthorizedPermissionError
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField.InputType
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.User
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.dordavel.channel.desk.android.model.loading.idleValueOrNull
import app.userinfo.MediumItem as MediumSelectorItem
import userchat.UserChatByIdUseCase
import userchat.UserChatForMediumUseCase
import userchat.UserChatRefreshUseCase
import app.manager2.isLead
import userpresence.UserOnlineStore
import usertag.GetUserTagFlowUseCase as UserTagFlowUseCase
import app.util2.TextFormatter
import app.listdata.ListDataType
import app.ui.text.TranslationKeys
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.viewModelScope

suspend fun UserInfoViewModel.onUserSchemaClick(
    action: BottomSheetAction.OnUserSchemaClick,
) {
    val userSchema = action.userSchema
    val user = action.user
    val key = userSchema.key
    val value = userSchema.value
    // This is null when the typed value holds null. The phone and email branches reject null or
    // blank text, so such values reach the fallback.
    val stringValue = value.value?.toString()
    // The masking sheet is shown only while actionProcessingState is false. Otherwise a masked
    // schema falls through to the branches below.
    if (!userSchema.isEmpty && userSchema.isMasking && !processing.value) {
        bottomSheetStateFlow.value = UserInfoState.BottomSheetState.ViewMaskingSchemaBottomSheet
    } else if (key == "city") {
        userInfoEventFlow.emit(
            UserInfoEvent.StartMap(
                user.latitude, user.longitude
            )
        )
    } else if (key == "tags") {
        userInfoEventFlow.emit(
            UserInfoEvent.StartTagSelector(
                action.user.id, user.tags ?: listOf()
            )
        )
    } else if (key == "description") {
        userInfoEventFlow.emit(
            UserInfoEvent.StartEditMultilineProfile(
                userSchema.name, key, action.user.id, stringValue
            )
        )
    } else if (userSchema.type == DataType.Unknown) {
        userInfoEventFlow.emit(UserInfoEvent.ShowInvalidUserSchemaDialog)
    } else if (value is TypedValue2.ListValue || value is TypedValue2.ListOfNumberValue || (value == TypedValue2.EmptyValue && (userSchema.type == DataType.List || userSchema.type == DataType.ListOfNumber))) {
        // List values, and empty values of a list type, open the list screen
        userInfoEventFlow.emit(
            createMultiSelectEvent(action.user.id, userSchema)
        )
    } else if (!stringValue.isNullOrBlank() && (key == "mobileNumber" || key == "landlineNumber")) {
        // Without meet permission, the not-paid sheet is shown and call numbers are never fetched.
        if (!this.hasMeetPermission()) {
            bottomSheetStateFlow.value = UserInfoState.BottomSheetState.SelectingMeetWithSchemeNotPaidInUserInfoBottomSheet(user, userSchema)
        } else {
            val managerId = action.managerId
            val billSetting = action.channelBillSetting.channel
            val callNumbers = this.getChannelCallNumbersRequestUseCase.getCallNumbers2(billSetting.id, managerId)
            // Two or more call numbers set hasMultiCallNumbers. Only the number for the tapped key
            // is passed, and the other stays null.
            bottomSheetStateFlow.value = UserInfoState.BottomSheetState.SelectingMeetWithSchemeInUserInfoBottomSheet(
                hasMultipleCallNumbers = callNumbers.size > 1,
                user = user, userSchema = userSchema,
                mobileNumber = if (key == "mobileNumber") user.mobileNumber else null,
                landlineNumber = if (key == "landlineNumber") user.landlineNumber else null
            )
        }
    } else if (!stringValue.isNullOrBlank() && key == "email") {
        bottomSheetStateFlow.value = UserInfoState.BottomSheetState.ShowEmailSchemaBottomSheet(
            channelBillSetting = action.channelBillSetting,
            user = user, userSchema = userSchema, emailValue = stringValue
        )
    } else {
        userInfoEventFlow.emit(createUserInfoItem(user, userSchema))
    }
}

/*
 * Loads a user's profile schemas and events for one channel and manager, and turns bottom-sheet
 * actions into one-shot UI events, sheet states and meet requests. setInitialData must be called
 * before anything loads: its value is replayed into two flatMapLatest pipelines that restart
 * whenever the user online flow emits. Those pipelines are exposed as StateFlows whose sharing
 * policy comes from sharingControl. Actions enter through onEvent, run in viewModelScope and
 * report through effectFlow, bottomSheetStateFlow and requestMeetStateEvents. A shared processing
 * flag is raised and lowered around long-running actions, and actionResultState reports it as
 * loading.
 */
/**
 * Several behaviours come from delegation. userOnlineFlow() comes from the UserOnlineStore
 * delegate, and handle(...) for errors comes from the ErrorHandleDelegate delegate. The
 * CommandHandler members are forwarded to the given delegate.
 */
class UserInfoViewModel(
    internal val channelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    internal val getUserSchemasFlowUseCase: GetUserSchemasFlowUseCase,
    internal val getUserEventsUseCase: GetUserEventsUseCase,
    internal val getUserTagFlowUseCase: UserTagFlowUseCase,
    private val blockGuestUseCase: GetUserUseCase,
    private val createNativeUserChatUseCase: UserChatRefreshUseCase,
    private val createEmailUserChatUseCase: UserChatByIdUseCase,
    private val createAppUserChatUseCase: UserChatForMediumUseCase,
    private val sharingControl: ControlRegistry,
    private val getUserProfileExpandedUseCase: IsPreferenceEnabledUseCase,
    private val updateUserProfileExpandedUseCase: SetExpandedPreferenceUseCase,
    private val postUserInfoViewLogUseCase: PostUserInfoViewLogUseCase,
    internal val getChannelCallNumbersRequestUseCase: CallNumbersUseCase,
    private val requestMeetStateMachine: RequestMeetStateMachine,
    internal val getIntegratedUserChatAppMediumUseCase: UserChatMediumsUseCase,
    userStateDelegate: UserOnlineStore,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    actionHandleResultDelegate: CommandHandler
) : ViewModel(), UserOnlineStore by userStateDelegate,
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate,
    CommandHandler by actionHandleResultDelegate {
    /**
     * Identifies whose data is loaded. Both ids are passed unchanged to the schema and event use
     * cases.
     */
    class InitialData(val channelId: String, val managerId: String)

    /**
     * This flow has no replay, so an event emitted while nothing collects effectFlow is dropped.
     * While collectors exist, emit suspends until they have taken the event.
     */
    internal val userInfoEventFlow = MutableSharedFlow<UserInfoEvent>()
    val effectFlow = userInfoEventFlow.asSharedFlow()

    /**
     * replay = 1 keeps the latest InitialData, so a pipeline that starts collecting later, for
     * example after a sharing restart, still receives it. A newer value cancels the load running
     * for the older one, through flatMapLatest.
     */
    private val initialDataFlow: MutableSharedFlow<InitialData> = MutableSharedFlow(replay = 1)
    /**
     * Starts from the stored preference, and is written together with that preference on each
     * expand toggle.
     */
    internal val photoExpandedFlow = MutableStateFlow(getUserProfileExpandedUseCase.isEnabled())

    /**
     * Set to true while an action runs and back to false when it finishes. It is shared by all
     * actions, so overlapping actions share a single flag.
     */
    internal val processing = MutableStateFlow(false)

    /**
     * Written by the meet, medium-selector and hide actions. Hide is both the start value and the
     * reset value.
     */
    internal val bottomSheetStateFlow =
        MutableStateFlow<UserInfoState.BottomSheetState>(UserInfoState.BottomSheetState.Hide)

    /**
     * Stays LoadingState until the first InitialData arrives and the schema use case emits.
     */
    val userInfoState: StateFlow<LoadState<UserInfoState>> = initialDataFlow
        .flatMapLatest {
            // Each new InitialData replaces the previous schema load.
            loadUserInfo(it)
        }
        .stateIn(viewModelScope, sharingControl[Action.FetchProfileSchemas], LoadingState)

    /**
     * Built the same way as userInfoState, but it uses the events use case and a separate sharing
     * control, so the two can be retried on their own.
     */
    val eventsState: StateFlow<LoadState<UserExistence>> = initialDataFlow
        .flatMapLatest {
            loadEvents(it)
        }
        .stateIn(viewModelScope, sharingControl[Action.FetchEvents], LoadingState)

    /**
     * processing true maps to LoadingState and false maps to IdleState(Unit). With
     * WhileSubscribed, the mapping stops when no one collects.
     */
    val actionResultState: StateFlow<LoadState<Unit>> = processing
        .map<Boolean, LoadState<Unit>> { isProcessing ->
            if (isProcessing) LoadingState else IdleState(Unit)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), IdleState(Unit))

    /**
     * replay = 1 means a collector that subscribes later still receives the last meet result or
     * the last state-machine step.
     */
    private val _requestMeetStateEvents = MutableSharedFlow<Event2<MeetRequestFailure>>(replay = 1)
    val requestMeetStateEvents = _requestMeetStateEvents.asSharedFlow()

    /**
     * Becomes true only after the view log call succeeds in onMaskingSchemaViewClick, and nothing
     * here sets it back to false.
     */
    internal val revealMasking = MutableStateFlow(false)

    /**
     * Returns null while the schemas are loading or failed, and also when the idle value isn't an
     * ExistsState.
     */
    private fun currentUser(): User? {
        // The star projection forces a second cast on the next line to reach the user.
        val userInfoState = userInfoState.value as? IdleState<*> ?: return null
        return (userInfoState.value as? UserInfoState.ExistsState)?.user
    }

    /**
     * A null state or a null bill setting gives false, so meet features count as unavailable until
     * the user data has loaded.
     */
    internal fun hasMeetPermission(): Boolean {
        return (userInfoState.value.idleValueOrNull as? UserInfoState.ExistsState)
            ?.channelBillSetting?.isBillable == true
    }

    // Builds the multi-select edit event; only list values matching the attribute's value kind are kept.
    internal fun createMultiSelectEvent(userId: String, userSchema: UserAttribute): UserInfoEvent.StartEditListProfile {
        // If the raw value isn't a List, values is null and the options end up empty.
        val values = userSchema.value.value as? List<*>
        // Example: for a ListValue holding ["a", 3], only ["a"] is kept. For a ListOfNumberValue, an
        // element is kept as its string form only when TextFormatter.parseNumber accepts that form.
        val options = when (userSchema.value) {
            is TypedValue2.ListValue -> values?.filterIsInstance<String>()
            is TypedValue2.ListOfNumberValue -> values
                ?.map { (it as? TypedValue2.NumberValue)?.value ?: it }
                ?.filter { TextFormatter.parseNumber(it.toString()) != null }
                ?.map { it.toString() }
            else -> emptyList()
        }
        // The number data type is chosen only for ListOfNumberValue, so string lists get a null
        // data type.
        val inputType = if (userSchema.value is TypedValue2.ListOfNumberValue) ListDataType.Number else null
        return UserInfoEvent.StartEditListProfile(
            userSchema.key,
            userSchema.name,
            userId,
            options ?: emptyList(),
            inputType
        )
    }

    /**
     * Builds the single-value edit event. The key decides the title, the value type and the
     * qualification flags.
     */
    internal fun createUserInfoItem(user: User, userSchema: UserAttribute): UserInfoEvent.StartEditProfile {
        val key = userSchema.key
        // Only name and the two phone keys get a fixed title; any other key gets a null keyType.
        val keyType = key.let { k ->
            when (k) {
                "name" -> TranslationKeys.userProfile.edit.name.placeholder
                "mobileNumber", "landlineNumber" -> TranslationKeys.common.phoneNumber
                else -> null
            }
        }

        // Both phone keys are forced to MobileNumber. Every other key takes the type given by the
        // schema's data type.
        val userInfoItemValueType = key.let { k ->
            when (k) {
                "mobileNumber", "landlineNumber" -> ValueType.MobileNumber
                else -> ValueType.fromDataType(
                    userSchema.type
                )
            }
        }

        // Only email and mobileNumber read a qualification flag, and a null flag counts as false.
        // A landlineNumber key is therefore never qualified.
        val isQualified = key.let { k ->
            when (k) {
                "email" -> user.emailQualified == true
                "mobileNumber" -> user.mobileNumberQualified == true
                else -> false
            }
        }

        // Example: for key "email" and a lead user, the caution is shown. For key
        // "landlineNumber", the caution is always false.
        val showCautionForQualification =
            if (key == "mobileNumber" || key == "email") user.isLead() else false

        // The raw value is passed as its toString() text, or as null when there is no value.
        return UserInfoEvent.StartEditProfile(
            key = key,
            currentValue = userSchema.value.value?.toString(),
            userId = user.id,
            label = ProfileLabel.Text(userSchema.name),
            placeholder = keyType,
            valueType = userInfoItemValueType,
            showQualified = isQualified,
            showUnifyCaution = showCautionForQualification
        )
    }

    /**
     * Called before each meet request, so the sheet closes before the request runs.
     */
    private fun resetSheetState() {
        bottomSheetStateFlow.value = UserInfoState.BottomSheetState.Hide
    }

    /**
     * Each emission from the user online flow re-runs the schema load for that user state and
     * cancels the previous run.
     */
    internal fun loadUserInfo(initialData: InitialData): Flow<LoadState<UserInfoState>> {
        return getUserOnlineFlow().transformLatest { userState ->
            UserInfoFlowCollector(this@UserInfoViewModel, initialData)(this, userState)
        }
    }

    /**
     * Uses the same restart-on-online-change pattern as loadUserInfo, but for the user's events.
     */
    internal fun loadEvents(initialData: InitialData): Flow<LoadState<UserExistence>> {
        return getUserOnlineFlow().transformLatest { userState ->
            EventSummaryFlowCollector(this@UserInfoViewModel, initialData)(this, userState)
        }
    }

    /**
     * tryEmit doesn't suspend, so this can be called from non-coroutine code. Sending new data
     * restarts both loading pipelines.
     */
    fun setInitialData(data: InitialData) {
        initialDataFlow.tryEmit(data)
    }

    /**
     * The single entry point for sheet actions. Most branches launch a coroutine and return at
     * once, so results arrive later through the flows.
     */
    fun onEvent(event: BottomSheetAction) {
        when (event) {
            is BottomSheetAction.OnCreateNewUserChatClick -> onCreateNewUserChatClick(event)
            is BottomSheetAction.OnEmailClick -> onEmailClick(event)
            is BottomSheetAction.OnEventClick -> onEventListClick(event)
            is BottomSheetAction.OnIntegrationUrlClick -> onIntegrationUrlClick(event)
            is BottomSheetAction.OnUserSchemaClick -> viewModelScope.launch { onUserSchemaClick(event) }
            is BottomSheetAction.OnLinkClick -> onRequestedEvent(event)
            is BottomSheetAction.OnMaskingSchemaViewClick -> onMaskingSchemaViewClick(event)
            is BottomSheetAction.OnSeeMoreClick -> onSeeMoreClick(event)
            is BottomSheetAction.OnUserBlockClick -> onUserBlockClick(event)
            is BottomSheetAction.OnTopNameClick -> onTopNameClick(event)
            is BottomSheetAction.OnToggleUserSchemaExpand -> {
                // event.current is the expanded state the UI showed. The preference is saved
                // first, and then the local flow is updated to match it.
                val updatedValue = event.current.not()
                updateUserProfileExpandedUseCase.setExpanded(updatedValue)
                photoExpandedFlow.value = updatedValue
            }

            // Retry restarts only the events sharing. The schema pipeline is left running.
            BottomSheetAction.OnEventSummaryRetryClick -> sharingControl.restart(Action.FetchEvents)

            // Retry restarts only the schema sharing. The events pipeline is left running.
            BottomSheetAction.OnUserSchemaRetryClick -> sharingControl.restart(Action.FetchProfileSchemas)

            is BottomSheetAction.OnMeetButtonClick -> onMeetButtonClick(event)

            is BottomSheetAction.OnStartObroDex -> startObroDex(event.channelId, event.managerId, event.userContactNumber)
            is BottomSheetAction.OnStartFrontMeet -> startFrontMeet(event.channelId, event.managerId, event.meetMode)

            is BottomSheetAction.OnOtherChatClick -> onOtherChatClick(event)

            is BottomSheetAction.OnError -> {
                // Passes UI-side errors to the shared error handler from the delegate.
                handleError(event.channelError)
            }
            is BottomSheetAction.OnSolmeNexEditActionClick -> {
                onCallSelectEditActionClick(event)
            }
            is BottomSheetAction.OnPrimitiveMediumClick -> {
                onMessengerClick(event)
            }
            // Clears any open sheet state to Hide.
            BottomSheetAction.HideBottomSheet -> {
                resetSheetState()
            }
        }
    }

    /**
     * Reuses the single-value edit event builder for the schema chosen in the meet selector.
     */
    private fun onCallSelectEditActionClick(event: BottomSheetAction.OnSolmeNexEditActionClick): Job {
        return viewModelScope.launch {
            userInfoEventFlow.emit(
                createUserInfoItem(
                    user = event.user,
                    userSchema = event.userSchema,
                )
            )
        }
    }

    /**
     * Without billing permission, MeetUnavailable is shown and call numbers are never fetched.
     */
    private fun onMeetButtonClick(event: BottomSheetAction.OnMeetButtonClick): Job {
        return viewModelScope.launch {
            if (hasMeetPermission().not()) {
                bottomSheetStateFlow.value = UserInfoState.BottomSheetState.SelectingMeetNotPaidInUserInfoBottomSheet(true)
                return@launch
            }

            val callNumberList = try {
                getChannelCallNumbersRequestUseCase.getCallNumbers2(event.channelId, event.managerId)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handleError(t)
                return@launch
            }
            // Example: one call number gives false and two give true. The sheet uses this to
            // decide whether a number has to be picked.
            val hasMultipleMeet = callNumberList.size > 1
            bottomSheetStateFlow.value =
                UserInfoState.BottomSheetState.SelectingMeetInUserInfoBottomSheet(
                    hasMultipleCallNumbers = hasMultipleMeet,
                    user = event.user
                )
        }
    }

    /**
     * Builds the medium selector. The call-number and app-medium lookups run at the same time, and
     * processing stays raised until the sheet state is set.
     */
    private fun onOtherChatClick(action: BottomSheetAction.OnOtherChatClick): Job {
        return viewModelScope.launch {
            processing.update { true }
            // Read once before the lookups start, so every item in the list uses the same
            // permission value.
            val hasMeetPermission = hasMeetPermission()

            // Inside coroutineScope, a failure in either lookup cancels the other one, and the
            // exception then leaves this block.
            val (hasCallNumbers, appMediumList) = try {
                coroutineScope {
                val callNumbers = async {
                    getChannelCallNumbersRequestUseCase.getCallNumbers2(
                        action.channelBillSetting.channel.id,
                        action.managerId
                    )
                }
                val appMediums = async {
                    getIntegratedUserChatAppMediumUseCase.getUserChatMediums(action.channelBillSetting.channel.id)
                }
                // Only whether any call number exists matters here. The count is not used.
                callNumbers.await().isNotEmpty() to appMediums.await()
            }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handleError(t)
                processing.update { false }
                return@launch
            }

            // The list has a fixed order: Native, the mobile number and the landline number (each
            // only if the user has one), voice meet, video meet, email, and then each integrated
            // app medium.
            val mediumList = buildList {
                add(
                    MediumSelectorItem.Primitive(
                        messenger = Messenger.Native
                    )
                )

                // Without permission, the phone item is disabled and its number is hidden.
                // hasSchemaValue also needs at least one call number: with permission but no call
                // numbers, the item is enabled and shows the number, but hasSchemaValue is false.
                action.user.mobileNumber?.let {
                    add(
                        MediumSelectorItem.Primitive(
                            messenger = Messenger.PhoneNumber,
                            needPaid = hasMeetPermission.not(),
                            description = if (hasMeetPermission) it else null,
                            hasMultipleOptions = hasMeetPermission && hasCallNumbers
                        )
                    )
                }

                // Uses the same rules as the mobile item. It also uses the PhoneNumber messenger,
                // so onMessengerClick tells the two apart only by their description.
                action.user.landlineNumber?.let {
                    add(
                        MediumSelectorItem.Primitive(
                            messenger = Messenger.PhoneNumber,
                            needPaid = hasMeetPermission.not(),
                            description = if (hasMeetPermission) it else null,
                            hasMultipleOptions = hasMeetPermission && hasCallNumbers
                        )
                    )
                }

                // Voice and video meet items depend only on billing permission, not on call
                // numbers.
                add(
                    MediumSelectorItem.Primitive(
                        messenger = Messenger.MeetVoice,
                        needPaid = hasMeetPermission.not()
                    )
                )

                add(
                    MediumSelectorItem.Primitive(
                        messenger = Messenger.MeetVideo,
                        needPaid = hasMeetPermission.not()
                    )
                )

                // The email item is never disabled here. Billing is checked later, in
                // onEmailClick.
                add(
                    MediumSelectorItem.Primitive(
                        messenger = Messenger.Email
                    )
                )

                appMediumList.forEach {
                    add(MediumSelectorItem.App(medium = it))
                }
            }

            val mediumSelectorState = UserInfoState.BottomSheetState.ShowMediumSelector(
                channelBillSetting = action.channelBillSetting,
                managerId = action.managerId,
                user = action.user,
                mediumSelectorItems = mediumList.toImmutableList()
            )

            // Published before processing drops, so the UI never sees processing finish without
            // the selector being shown.
            bottomSheetStateFlow.value = mediumSelectorState

            processing.update { false }
        }
    }

    /**
     * Sends each selected medium to the matching handler. The handlers launch their own
     * coroutines, so this returns at once.
     */
    private fun onMessengerClick(event: BottomSheetAction.OnPrimitiveMediumClick) {
        when (event.mediumSelectorItem.messenger) {
            Messenger.Native -> {
                // Native uses the loaded state's bill setting and user instead of the event's.
                // While no ExistsState is loaded, the click does nothing.
                val existsState = userInfoState.value.idleValueOrNull as? UserInfoState.ExistsState ?: return
                onCreateNewUserChatClick(
                    action = BottomSheetAction.OnCreateNewUserChatClick(
                        channelBillSetting = existsState.channelBillSetting,
                        userId = existsState.user.id
                    )
                )
            }

            Messenger.PhoneNumber -> {
                // The description is the number placed there by onOtherChatClick. When it was
                // hidden, orEmpty turns the null into an empty string.
                startObroDex(
                    channelId = event.channelBillSetting.channel.id,
                    managerId = event.managerId,
                    userContactNumber = event.mediumSelectorItem.description.orEmpty()
                )
            }

            Messenger.MeetVoice -> {
                startFrontMeet(
                    channelId = event.channelBillSetting.channel.id,
                    managerId = event.managerId,
                    mode = MeetMode.Audio
                )
            }

            Messenger.MeetVideo -> {
                startFrontMeet(
                    channelId = event.channelBillSetting.channel.id,
                    managerId = event.managerId,
                    mode = MeetMode.Video
                )
            }

            Messenger.Email -> {
                onEmailClick(
                    action = BottomSheetAction.OnEmailClick(
                        channelBillSetting = event.channelBillSetting,
                        user = event.user
                    )
                )
            }

            Messenger.Line -> {

            }

            Messenger.NaverTalk -> {

            }

            Messenger.Instagram -> {

            }
        }
    }

    /**
     * Passes the failure to the state machine and re-emits its next step. Because of replay, a
     * collector that subscribes late still sees the step.
     */
    fun setRequestMeetState(requestMeetState: MeetRequestFailure) {
        viewModelScope.launch {
            val next = requestMeetStateMachine.nextState(requestMeetState)
            _requestMeetStateEvents.emit(Event2(next))
        }
    }

    /**
     * Builds the name edit directly from the action, with a resource label instead of schema text.
     * The qualification fields keep their defaults.
     */
    private fun onTopNameClick(action: BottomSheetAction.OnTopNameClick): Job {
        return viewModelScope.launch {
            userInfoEventFlow.emit(
                UserInfoEvent.StartEditProfile(
                    key = "name",
                    currentValue = action.name,
                    valueType = ValueType.String,
                    userId = action.userId,
                    label = ProfileLabel.Res(TranslationKeys.userProfile.edit.name.title),
                    placeholder = TranslationKeys.userProfile.edit.name.placeholder
                )
            )
        }
    }

    /**
     * Errors go to the delegated handler. CancellationException is rethrown, so cancelling the
     * scope isn't reported as a failure.
     */
    private fun onUserBlockClick(action: BottomSheetAction.OnUserBlockClick): Job {
        return viewModelScope.launch {
            processing.update { true }
            try {
                blockGuestUseCase.getUser(action.channelId, action.userId, action.block)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handleError(t)
            }
            processing.update { false }
        }
    }

    /**
     * Billing is checked before any request is made. An unbillable channel gets the need-paid
     * dialog and processing is lowered right away.
     */
    private fun onCreateNewUserChatClick(action: BottomSheetAction.OnCreateNewUserChatClick): Job {
        return viewModelScope.launch {
            processing.update { true }

            if (action.channelBillSetting.isBillable.not()) {
                userInfoEventFlow.emit(
                    UserInfoEvent.ShowNeedPaidDialog(
                        paidState = action.channelBillSetting.billStatus
                    )
                )
                processing.update { false }
                return@launch
            }

            try {
                val userChat = createNativeUserChatUseCase.refreshUserChat(
                    channelId = action.channelBillSetting.channel.id,
                    userId = action.userId,
                )
                userChat?.let { userInfoEventFlow.emit(UserInfoEvent.StartUserChat(userChat = it)) }
            } catch (e: CancellationException) {
                throw e
            } catch (err: Throwable) {
                // The raw throwable is turned into a ChannelError so the error kind can be matched
                // below.
                val channelError = ChannelError.newInstance(err)

                // Permission and operator errors go to the shared handler. A channel permission
                // error reuses the need-paid dialog, a constraint error shows the blocked-user
                // dialog, and anything else shows the generic failure dialog.
                when (channelError) {
                    is UnauthorizedPermissionError,
                    is UnauthorizedOperatorError -> {
                        handleError(channelError)
                    }

                    is UnauthorizedChannelPermissionError -> {
                        userInfoEventFlow.emit(
                            UserInfoEvent.ShowNeedPaidDialog(
                                paidState = action.channelBillSetting.billStatus
                            )
                        )
                    }

                    is ConstraintClientError -> {
                        userInfoEventFlow.emit(UserInfoEvent.ShowBlockedUserInteractionFailedDialog)
                    }

                    else -> {
                        userInfoEventFlow.emit(UserInfoEvent.ShowCreateNewUserChatFailDialog)
                    }
                }
            }
            processing.update { false }
        }
    }

    /**
     * Uses the same billing gate and error mapping as onCreateNewUserChatClick. It looks up the
     * user's chat and starts an email send instead of opening the chat.
     */
    private fun onEmailClick(action: BottomSheetAction.OnEmailClick): Job {
        return viewModelScope.launch {
            processing.update { true }

            if (action.channelBillSetting.isBillable.not()) {
                userInfoEventFlow.emit(
                    UserInfoEvent.ShowNeedPaidDialog(
                        paidState = action.channelBillSetting.billStatus
                    )
                )
                processing.update { false }
                return@launch
            }

            val user = action.user

            try {
                val userChat = createEmailUserChatUseCase.findUserChat(
                    channelId = action.channelBillSetting.channel.id,
                    userId = user.id
                )
                // The send targets the found chat's id, together with the user's email and profile
                // name as they are at click time.
                userChat?.let {
                    userInfoEventFlow.emit(
                        UserInfoEvent.StartEmailSend(
                            chatId = it.chatId,
                            userEmail = user.email,
                            userName = user.profileName
                        )
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (err: Throwable) {
                val channelError = ChannelError.newInstance(err)

                when (channelError) {
                    is UnauthorizedPermissionError,
                    is UnauthorizedOperatorError -> {
                        handleError(channelError)
                    }

                    is UnauthorizedChannelPermissionError -> {
                        userInfoEventFlow.emit(
                            UserInfoEvent.ShowNeedPaidDialog(
                                paidState = action.channelBillSetting.billStatus
                            )
                        )
                    }

                    is ConstraintClientError -> {
                        userInfoEventFlow.emit(UserInfoEvent.ShowBlockedUserInteractionFailedDialog)
                    }

                    else -> {
                        userInfoEventFlow.emit(UserInfoEvent.ShowCreateNewUserChatFailDialog)
                    }
                }
            }

            processing.update { false }
        }
    }

    /**
     * Only forwards the ids to the UI. No loading or processing state is involved.
     */
    private fun onEventListClick(action: BottomSheetAction.OnEventClick): Job {
        return viewModelScope.launch {
            userInfoEventFlow.emit(
                UserInfoEvent.StartEventList(
                    userId = action.userId,
                    eventId = action.eventId
                )
            )
        }
    }

    /**
     * The analytics event is logged before the URL event is emitted.
     */
    private fun onIntegrationUrlClick(action: BottomSheetAction.OnIntegrationUrlClick): Job {
        return viewModelScope.launch {
            Analytics.logClickEvent("CH_EVENT_CLICK_INTEGRATION")
            userInfoEventFlow.emit(UserInfoEvent.StartUrl(action.integrationUrl))
        }
    }

    private fun onRequestedEvent(event: BottomSheetAction.OnLinkClick): Job {
        return viewModelScope.launch {
            userInfoEventFlow.emit(UserInfoEvent.StartUrl(event.link))
        }
    }

    /**
     * Returns the completion handle, not the Job. The handler lowers processing on every
     * completion, including a failure, cancellation or the early return below.
     */
    private fun onMaskingSchemaViewClick(action: BottomSheetAction.OnMaskingSchemaViewClick): DisposableHandle {
        return viewModelScope.launch {
            // While no user is loaded, the coroutine ends without raising processing.
            val userInfoState = userInfoState.value.idleValueOrNull as? UserInfoState.ExistsState
                ?: return@launch

            processing.update { true }
            // runCatching also catches CancellationException, so it is rethrown in onFailure to
            // keep cancellation working.
            runCatching {
                val user = userInfoState.user
                postUserInfoViewLogUseCase(action.channelId, user.id)
                // Masked values are revealed only after the view log call succeeds.
                revealMasking.value = true
            }.onFailure {
                if (it is CancellationException) throw it
                val channelError = ChannelError.newInstance(it)
                // A failure shows the mapped ChannelError message as a toast and leaves masking as
                // it was.
                userInfoEventFlow.emit(UserInfoEvent.ShowErrorToast(channelError.message))
            }
        }
            .invokeOnCompletion { processing.update { false } }
    }

    private fun onSeeMoreClick(action: BottomSheetAction.OnSeeMoreClick): Job {
        return viewModelScope.launch {
            userInfoEventFlow.emit(UserInfoEvent.ShowUserChatUserActionDialog(action.channel, action.user))
        }
    }

    /**
     * Array-valued attributes open the multi-select editor. All other attributes open the
     * single-value editor.
     */
    private fun onProfileEventClick(event: BottomSheetAction.OnUserSchemaClick): Job {
        return viewModelScope.launch {
            val editEvent = when (event.userSchema.value) {
                is TypedValue2.ListValue,
                is TypedValue2.ListOfNumberValue -> createMultiSelectEvent(event.user.id, event.userSchema)
                else -> createUserInfoItem(event.user, event.userSchema)
            }
            userInfoEventFlow.emit(editEvent)
        }
    }

    /**
     * The sheet is hidden and processing is raised right away, before the coroutine starts. Both
     * callers here leave callNumber at null, so requestMeetByUserId gets a null callNumberId from
     * them.
     */
    private fun startObroDex(
        channelId: String,
        managerId: String,
        userContactNumber: String,
        callNumber: CallNumber? = null
    ) {
        resetSheetState()
        processing.update { true }
        viewModelScope.launch {
            try {
                // The user is read from the loaded state, not from the caller's arguments, and the
                // call returns early when there is none.
                val user = currentUser() ?: run {
                    processing.update { false }
                    return@launch
                }
                val result = requestMeetStateMachine.requestMeetByUserId(
                    channelId = channelId,
                    managerId = managerId,
                    callNumberId = callNumber?.id,
                    userContactNumber = userContactNumber,
                    userId = user.id
                )
                // A result is emitted only after the request returns. Errors go to the delegated
                // handler instead of this flow.
                _requestMeetStateEvents.emit(Event2(result))
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handleError(t)
            }
            processing.update { false }
        }
    }

    /**
     * Follows the same order as startObroDex: hide the sheet, raise processing, then ask the
     * state machine to start a front meet in the given mode.
     */
    private fun startFrontMeet(channelId: String, managerId: String, mode: MeetMode) {
        resetSheetState()
        processing.update { true }
        viewModelScope.launch {
            try {
                val user = currentUser() ?: run {
                    processing.update { false }
                    return@launch
                }
                val result = requestMeetStateMachine.startFrontMeetForUser(channelId, managerId, mode, user.id)
                _requestMeetStateEvents.emit(Event2(result))
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handleError(t)
            }
            processing.update { false }
        }
    }

    /**
     * Opens a chat through an app medium. Unlike the other chat actions, it does no billing check,
     * no error mapping and doesn't touch processing.
     */
    fun createAppUserChat(
        channelId: String,
        userId: String,
        managerId: String?,
        appId: String?,
        tags: List<String>?,
        params: Map<String, String>?
    ) {
        viewModelScope.launch {
            try {
                val userChat = createAppUserChatUseCase.fetchByMedium(channelId, userId, managerId.orEmpty(), appId.orEmpty(), tags.orEmpty(), params.orEmpty())
                userInfoEventFlow.emit(UserInfoEvent.StartUserChat(userChat = userChat))
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handleError(t)
            }
        }
    }
}
