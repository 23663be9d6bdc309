/*
 * Turns upstream data for a user chat detail screen into the UI states of its side panels and
 * navigation bar. The emitter classes push fixed Loading or Error states into a flow collector.
 * UserEventsPanelTransform collects a UserState flow through UserEventsPanelCollector, which loads
 * the user's events from the enclosing view model's use case and channel id. The two combiners
 * join per-chat values with schema and medium lists fixed at construction, giving a
 * ProfileContentPanelState or a GnbState.
 *
 * Builds and updates the side-panel screen for one user chat. At creation it loads snippet hook
 * infos and a panel configuration. It then builds one state stream per configured panel from a
 * shared user-chat stream and a shared user-online stream, and combines them with a header state
 * into a single ChatDetailState for the UI to observe. A panel missing from the configuration gets
 * a constant null or Hidden stream, so its data is never loaded. Public methods either copy the
 * Loaded state (bottom sheets, loading overlay, expansion flags, orders) or emit one-off
 * UserChatDetailAction events, and meet results go out on a separate replaying flow. Most user
 * actions read the current user from the loaded user-schemas panel, so they do nothing until that
 * panel has loaded.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.medium.MediumIdentity
import app.userinfo.EventsState
import com.dordavel.channel.desk.android.model.api.PrimitiveSchema
import com.dordavel.channel.desk.android.model.api.UserChatGoal
import com.dordavel.channel.desk.android.model.api.UserChatProfileSchema
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.model.Workflow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.UserState
import ordersPanel.OrdersState
import marketing.MarketingInfo
import app.chat.panel.NaverOrdersState as ProfileContentPanelState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.AppPreferences
import repository.AppRepository
import repository.AuthRepository
import billing.ChannelBillSettingFlowUseCase
import app.callsetting.CallNumbersUseCase
import usecase.GetChannelUseCase
import app.chat.history3.GetPostLogHistoriesFlowUseCase
import app.chat.history3.GetCalteVikInfoFlowUseCase
import app.chat.usecase.GetMarketingUseCase
import app.chat.usecase.GetTeamUseCase
import app.chat.usecase.GetWorkflowUseCase
import app.chattag.ChatTagsFlowUseCase
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.error.AppShopifyProductPermissionError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ConstraintClientError
import com.dordavel.channel.desk.android.model.error.UnauthorizedChannelPermissionError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.UnauthorizedPermissionError
import com.dordavel.channel.desk.android.model.response.ChatPanelType
import com.dordavel.channel.desk.android.model.response.PanelItem
import com.dordavel.channel.desk.android.model.response.TorviLinConfigResponse
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.chat.history.PanelState as SentMessageHistoriesPanelState
import app.chat.history.ChatHistoryPanelState as UserChatHistoriesPanelState
import app.ui.theme.Icons
import app.ui.text.TranslationKeys
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField.InputType
import io.channel.desk.android.domain.enumerate.AppCommerceType
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.manager6.GetManagerFlowUseCase
import app.manager6.GetManagersByIdsFlowUseCase
import app.medium.MediumIdentityCollector
import app.meet.request.MeetRequestFailure
import app.meet.request.RequestMeetStateMachine
import app.order.CommerceOrdersFetcher
import app.order.LegacyAppOrdersFetcher
import ordersPanel.OrdersState as AppOrdersPanelState
import panelmapper.toDefaultPanelKeys
import app.order2.toCommerceOrders
import app.order2.toLegacyOrders
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.NaverOrdersPanelState
import app.chat.panel.PanelState as UserChatAssigneesPanelState
import app.chat.panel.NaverOrdersState as UserChatProfileContentPanelState
import app.session.AwaitFreshSessionJwtUseCase
import app.snippet.SnippetManager
import app.snippet.model.SnippetHookInfo
import userchat.GetUserChatGoalsFlowUseCase
import userchat.PreferenceFlagUseCase
import userchat.SetExpandedUseCase
import userchat.UserChatByIdUseCase
import usecase.userchatdetail.GetUserChatDetailInfoFlowUseCase
import app.userchat.usecase2.GetTorviLinConfigUseCase
import app.userchat.usecase2.GetUserChatTagsUseCase
import app.userchat.usecase.GetUserChatSchemasUseCase
import app.manager2.isLead
import app.userinfo2.GetUserEventsUseCase
import app.userinfo2.GetUserSchemasFlowUseCase
import app.userinfo2.ObservePreferenceUseCase
import userinfo.PostUserInfoViewLogUseCase
import app.userinfo2.SetExpandedPreferenceUseCase
import app.userinfo2.SyncUserUseCase
import app.userinfo.EventsState as UserEventsPanelState
import app.userinfo.UserInfoState as UserSchemasPanelState
import app.usecase.user.GetUnifyHandleUserOnlineFlowUseCase
import app.userinfo2.GetUserUseCase
import app.desk.attribute.UserAttribute as UserSchema
import app.desk.attribute.TypedValue2 as UserSchemaValue
import app.user.field.ProfileLabel as SchemaTitle
import app.user.field.UserFieldValue
import usertag.GetUserTagFlowUseCase
import app.util2.FormatUtils2
import app.util2.TextFormatter
import app.listdata.ListDataType
import util.combine
import chat.command.WamDataRequestBody2 as WamData
import java.util.UUID
import androidx.lifecycle.viewModelScope

/**
 * Takes the user id directly and the channel, manager and chat ids from the saved state. Failures
 * in the actions below are passed to handleError, which comes through the ErrorHandleDelegate
 * delegation rather than being declared in this class.
 */
class TorviLinViewModel(
    private val userId: String,
    private val getTorviLinConfigUseCase: GetTorviLinConfigUseCase,
    private val getSnippetHookInfosUseCase: GetUserChatTagsUseCase,
    private val getValidTeamFlowUseCase: GetTeamUseCase,
    internal val getManagerFlowUseCase: GetManagerFlowUseCase,
    private val getManagersFlowUseCase: GetManagersByIdsFlowUseCase,
    private val getUserChatDetailInfoFlowUseCase: GetUserChatDetailInfoFlowUseCase,
    private val getUserChatSchemasUseCase: GetUserChatSchemasUseCase,
    private val getChannelMediumUseCase: MediumIdentityCollector,
    internal val getMarketingUseCase: GetMarketingUseCase,
    internal val getWorkflowUseCase: GetWorkflowUseCase,
    private val getUserChatGoalsFlowUseCase: GetUserChatGoalsFlowUseCase,
    private val getCachedChatTagsFlowUseCase: ChatTagsFlowUseCase,
    private val getUserChatProfileExpandedFlowUseCase: PreferenceFlagUseCase,
    private val updateUserChatProfileExpandedUseCase: SetExpandedUseCase,
    internal val getUserSchemasFlowUseCase: GetUserSchemasFlowUseCase,
    internal val getUserTagFlowUseCase: GetUserTagFlowUseCase,
    internal val getUserProfileExpandedFlowUseCase: ObservePreferenceUseCase,
    private val updateUserProfileExpandedUseCase: SetExpandedPreferenceUseCase,
    private val getUnifyHandleUserOnlineFlowUseCase: GetUnifyHandleUserOnlineFlowUseCase,
    private val getUserEventsUseCase: GetUserEventsUseCase,
    internal val getCalteVikInfoFlowUseCase: GetCalteVikInfoFlowUseCase,
    internal val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    internal val getPostLogHistoriesFlowUseCase: GetPostLogHistoriesFlowUseCase,
    private val getLegacyAppOrdersUseCase: LegacyAppOrdersFetcher,
    private val getCommerceOrdersV2UseCase: CommerceOrdersFetcher,
    private val getChannelRequestUseCase: GetChannelUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val blockGuestUseCase: GetUserUseCase,
    private val getChannelCallNumbersRequestUseCase: CallNumbersUseCase,
    private val postUserInfoViewLogUseCase: PostUserInfoViewLogUseCase,
    private val createEmailUserChatUseCase: UserChatByIdUseCase,
    private val requestMeetStateMachine: RequestMeetStateMachine,
    private val snippetManager: SnippetManager,
    private val appStoreAuthTokenRepository: AuthRepository,
    private val appStoreRepository: AppRepository,
    private val preferenceRepository: AppPreferences,
    private val awaitFreshSessionJwtUseCase: AwaitFreshSessionJwtUseCase,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    class AppOrdersPanelLoadingEmitter {
        suspend operator fun invoke(collector: FlowCollector<OrdersState>) {
            collector.emit(OrdersState.Loading)
        }
    }
    /**
     * Every failure becomes the same OrdersState.Error, so the panel state cannot tell one cause
     * from another.
     */
    class AppOrdersPanelErrorEmitter {
        suspend operator fun invoke(collector: FlowCollector<OrdersState>, cause: Throwable) {
            collector.emit(OrdersState.Error)
        }
    }

    class UserEventsPanelLoadingEmitter {
        suspend operator fun invoke(collector: FlowCollector<EventsState>) {
            collector.emit(EventsState.Loading)
        }
    }

    class UserEventsPanelErrorEmitter {
        suspend operator fun invoke(collector: FlowCollector<EventsState>, cause: Throwable) {
            collector.emit(EventsState.Error)
        }
    }

    /**
     * Maps each UserState from upstream to exactly one EventsState and sends it straight to the
     * downstream collector.
     */
    class UserEventsPanelCollector(
        private val downstream: FlowCollector<EventsState>,
        private val viewModel: TorviLinViewModel
    )
        : FlowCollector<UserState> {
        override suspend fun emit(value: UserState) {
            when (value) {
                is UserState.Loaded -> {
                    // The events are fetched again on every Loaded value, and emit suspends until
                    // the fetch ends, so the upstream flow waits. A thrown error leaves through
                    // collect to whoever invoked the transform.
                    val events = viewModel.getUserEventsUseCase(viewModel.channelId, value.user.id)
                    downstream.emit(EventsState.Loaded(events.toImmutableList()))
                }
                // A missing user gives NotFound right away, without calling the use case.
                UserState.NotFound ->
                    downstream.emit(EventsState.NotFound)
            }
        }
    }

    class UserEventsPanelTransform(
        private val userStateFlow: Flow<UserState>,
        private val viewModel: TorviLinViewModel
    ) {
        /**
         * Emits nothing until userStateFlow emits, then keeps the upstream order. It returns only
         * when that flow completes or throws.
         */
        suspend operator fun invoke(downstream: FlowCollector<EventsState>) {
            userStateFlow.collect(UserEventsPanelCollector(downstream, viewModel))
        }
    }

    /**
     * Schemas, required keys and mediums are fixed per instance, so one combiner serves many
     * combine calls that differ only in chat data.
     */
    class ProfileContentPanelStateCombiner(
        private val requiredKeys: List<String>,
        private val primitiveSchemas: Map<String, PrimitiveSchema>,
        private val profileSchemas: Map<String, UserChatProfileSchema>,
        private val mediums: List<MediumIdentity>
    ) {
        /**
         * Always yields Loaded. Loading and error states come from the separate emitter
         * classes.
         */
        internal suspend fun combine(
            userChat: UserChat,
            marketingInfo: MarketingInfo,
            workflow: Workflow?,
            goals: List<UserChatGoal>,
            chatTags: List<ChatTag>,
            isEditable: Boolean
        ) : ProfileContentPanelState =
            ProfileContentPanelState.Loaded(
                profiles = UserChatSchemaItem.buildItems(
                    userChat = userChat,
                    chatTags = chatTags,
                    marketing = marketingInfo,
                    workflow = workflow,
                    schemaWatches = requiredKeys,
                    goals = goals,
                    primitiveSchemas = primitiveSchemas,
                    profileSchemas = profileSchemas,
                    channelMediums = mediums,
                ),
                isUserChatProfileExpanded = isEditable
            )
    }

    class ProfileContentPanelLoadingEmitter {
        suspend operator fun invoke(collector: FlowCollector<ProfileContentPanelState>) {
            collector.emit(ProfileContentPanelState.Loading)
        }
    }

    class ProfileContentPanelErrorEmitter {
        suspend operator fun invoke(collector: FlowCollector<ProfileContentPanelState>, cause: Throwable) {
            collector.emit(ProfileContentPanelState.Error)
        }
    }

    class GnbStateCombiner(
        private val mediums: List<MediumIdentity>
    ) {
        internal suspend operator fun invoke(userChat: UserChat, userState: UserState): GnbState {
            // Takes the first medium whose mediumKey equals the chat's, or null if none matches.
            val medium = mediums.find { it.mediumKey == userChat.mediumKey }
            return when (userState) {
                is UserState.Loaded -> GnbState(
                    // Without a chat title, the user's name is shown only when the user has no unified id
                    chatHeaderTitle = userChat.title ?: userState.user.name.takeIf { userState.user.unifiedId == null },
                    channelMedium = medium,
                    isUserBlocked = userState.user.blocked,
                    isUserOnline = userState.isOnline
                )
                // With no user, blocked is null rather than false, which leaves it unknown, and
                // the title is the chat title alone, so it may be null.
                UserState.NotFound -> GnbState(
                    chatHeaderTitle = userChat.title,
                    channelMedium = medium,
                    isUserBlocked = null,
                    isUserOnline = false
                )
            }
        }
    }

    // Creates the view model for one user id. The other constructor arguments are not parameters
    // here, so an implementation must supply them itself.
    interface Factory {
        fun create(userId: String): TorviLinViewModel
    }

    companion object

    // All three ids must be in the saved state. The non-null assertions make construction throw if
    // any is missing, so whatever opens this screen has to put them there.
    internal val channelId: String = savedStateHandle.get<String>("channelId")!!
    internal val managerId: String = savedStateHandle.get<String>("managerId")!!
    internal val chatId: String = savedStateHandle.get<String>("chatId")!!

    // Starts as Loading and becomes Loaded only when the combined panel stream in init first
    // emits. Every method that requires Loaded does nothing until then.
    private val _uiStateFlow = MutableStateFlow<ChatDetailState>(ChatDetailState.Loading)
    val uiStateFlow: StateFlow<ChatDetailState> = _uiStateFlow.asStateFlow()

    // Has no replay and no buffer. With collectors present, emit suspends until they take the
    // event; with none, the event is dropped.
    internal val _uiEventFlow = MutableSharedFlow<UserChatDetailAction>()
    val uiEventFlow: SharedFlow<UserChatDetailAction> = _uiEventFlow.asSharedFlow()

    // --- Meet State ---
    private val _meetStateFlow = MutableSharedFlow<Event2<MeetRequestFailure>>(replay = 1)
    // replay = 1 means a collector that subscribes after a meet request still receives the latest
    // result.
    val meetStateFlow: SharedFlow<Event2<MeetRequestFailure>> = _meetStateFlow.asSharedFlow()

    // Controls whether masked schema values are shown. The shown code only ever sets it from false
    // to true, in revealMaskingSchema, and the user-schemas stream combines it directly, so
    // revealing re-emits that panel without refetching.
    private val _isMaskingRevealed = MutableStateFlow(false)

    // Number of app order pages requested so far
    private val refreshCountFlow = MutableStateFlow(1)

    // Setup runs in one coroutine. The snippet lookup, the config lookup and, when configured, the
    // channel lookup all finish before any panel stream is collected, so the UI stays on Loading
    // until they are done.
    init {
        viewModelScope.launch {
            // Shared eagerly with replay 1. The many panel streams built from it reuse one
            // upstream collection, and each later subscriber immediately gets the latest detail
            // info.
            val userChatDetailInfoStream = getUserChatDetailInfoFlowUseCase(channelId, managerId, chatId)
                .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
            // Not shared on its own: each collector subscribes to the shared detail stream and
            // applies this map separately.
            val userChatStream = userChatDetailInfoStream.map { it.userChat }
            // Shared the same way as the detail stream. Five panel builders and the header all
            // subscribe to it.
            val userOnlineStream = getUnifyHandleUserOnlineFlowUseCase(channelId, userId)
                .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

            // A failure here only removes snippet panels. CancellationException is rethrown so
            // that cancelling viewModelScope still stops this coroutine instead of continuing with
            // an empty list.
            val snippetHookInfos = try {
                getSnippetHookInfosUseCase.getUserChatTags(channelId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                emptyList()
            }
            // associateBy keeps the last entry for a duplicated id.
            val snippetHookInfosById = snippetHookInfos.associateBy { it.id }

            // Falls back to the default panel order when the saved config can't be loaded
            val config = try {
                // A null result from the use case is treated like a thrown error and replaced by
                // the default built from the snippet infos loaded just above.
                getTorviLinConfigUseCase.getTorviLinConfig(channelId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            } ?: TorviLinConfigResponse.createDefault(snippetHookInfos.toDefaultPanelKeys())

            // Holds item keys and is used only for the membership checks below. createPanels later
            // matches built-in panels on the same item key.
            val panelIds = config.panelItems.map { it.key }.toSortedSet()
            // Keeps only the hook infos that the configuration lists as snippet items. Example:
            // config lists snippets a and b and hook infos exist for b and c, so the map holds
            // only b. Configured snippet a then gets no panel.
            val visibleSnippetHookInfos = config.panelItems
                .filter { it.type.isSnippet }
                .mapNotNull { snippetHookInfosById[it.id] }
                .associateBy { it.id }

            // The header stream has no Loading emission of its own. The combined state therefore
            // waits until both the chat and the online stream have emitted.
            val gnbStateStream = createGnbStateStream(userChatStream, userOnlineStream)
            // Always built, because the assignees panel is shown whether or not the configuration
            // lists it.
            val assigneesPanelStateStream = createUserChatAssigneesPanelStateStream(userChatStream)
            // A panel missing from the configuration gets flowOf(null), a single null emission.
            // Its use cases are never called and createPanels receives null for it.
            val profileContentPanelStateStream = if ("SolroVio" in panelIds) {
                createUserChatProfileContentPanelStateStream(userChatStream)
            } else {
                flowOf(null)
            }
            val userSchemasPanelStateStream = if ("UserInfo" in panelIds) {
                createUserSchemasPanelStateStream(userOnlineStream)
            } else {
                flowOf(null)
            }
            val userEventsPanelStateStream = if ("UserEvent" in panelIds) {
                createUserEventsPanelStateStream(userOnlineStream)
            } else {
                flowOf(null)
            }
            val userChatHistoriesPanelStateStream = if ("UserChatPanelHistory" in panelIds) {
                createUserChatHistoriesPanelStateStream(userOnlineStream)
            } else {
                flowOf(null)
            }
            val sentMessageHistoriesPanelStateStream = if ("MobileNumberContactPostLogs" in panelIds) {
                createSentMessageHistoriesPanelStateStream(userOnlineStream)
            } else {
                flowOf(null)
            }
            val appOrdersPanelStateStream = if ("UserAppOrders" in panelIds) {
                // Fetched once and only when the orders panel is configured. The commerce type
                // read here decides the order source for the lifetime of the stream.
                try {
                    val channel = getChannelRequestUseCase.getChannel(channelId).channel
                    createAppOrdersPanelStateStream(channel.appCommerceType, userOnlineStream)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    flowOf<AppOrdersPanelState>(AppOrdersPanelState.Error)
                }
            } else {
                flowOf(null)
            }
            val naverOrdersPanelStateStream = if ("NaverTalkTalkOrders" in panelIds) {
                createNaverOrdersPanelStateStream(userChatStream)
            } else {
                // Unlike the other absent panels, this one emits Hidden rather than null, because
                // createPanels takes a non-null state for it.
                flowOf(NaverOrdersPanelState.Hidden)
            }

            // The nine-flow combine comes from util, since the typed kotlinx overloads stop at
            // five flows. It emits only after every input has emitted once. The onStart Loading
            // emissions and the flowOf values meet that at once for the panels.
            combine(
                gnbStateStream,
                assigneesPanelStateStream,
                profileContentPanelStateStream,
                userSchemasPanelStateStream,
                userEventsPanelStateStream,
                userChatHistoriesPanelStateStream,
                sentMessageHistoriesPanelStateStream,
                appOrdersPanelStateStream,
                naverOrdersPanelStateStream
            ) { gnbState, assigneesPanelState, profileContentPanelState, userSchemasPanelState, userEventsPanelState,
                userChatHistoriesPanelState, sentMessageHistoriesPanelState, appOrdersPanelState, naverOrdersPanelState ->
                val panels = createPanels(
                    config.panelItems,
                    visibleSnippetHookInfos,
                    assigneesPanelState,
                    profileContentPanelState,
                    userSchemasPanelState,
                    userEventsPanelState,
                    userChatHistoriesPanelState,
                    sentMessageHistoriesPanelState,
                    appOrdersPanelState,
                    naverOrdersPanelState
                )
                // Copies an existing Loaded state, so the bottom sheet, loading flag and order
                // selections survive panel refreshes. Only the first emission creates a fresh
                // Loaded.
                _uiStateFlow.update { state ->
                    (state as? ChatDetailState.Loaded)?.copy(
                        chatHeaderTitle = gnbState.chatHeaderTitle,
                        channelMedium = gnbState.channelMedium,
                        isUserBlocked = gnbState.isUserBlocked,
                        isUserOnline = gnbState.isUserOnline,
                        panelStates = panels.toImmutableList()
                    ) ?: ChatDetailState.Loaded(
                        chatHeaderTitle = gnbState.chatHeaderTitle,
                        channelMedium = gnbState.channelMedium,
                        isUserBlocked = gnbState.isUserBlocked,
                        isUserOnline = gnbState.isUserOnline,
                        panelStates = panels.toImmutableList(),
                        bottomSheetState = ChatDetailState.Loaded.BottomSheetState.HideBottomSheet
                    )
                }
            }.launchIn(viewModelScope)
        }
    }

    // Recomputes the header on every change of either stream. A NotFound user leaves the title,
    // blocked and online fields null.
    private fun createGnbStateStream(
        userChatStream: Flow<UserChat>,
        userOnlineStream: Flow<UserState>
    ): Flow<GnbState> {
        // Read once when the stream is built, so later changes to the medium list are not
        // reflected in the header.
        val channelMediums = getChannelMediumUseCase.getMediums()
        return combine(userChatStream, userOnlineStream) { userChat, userOnline ->
            val loaded = userOnline as? UserState.Loaded
            val user = loaded?.user
            GnbState(
                chatHeaderTitle = user?.profileName,
                channelMedium = channelMediums.firstOrNull { it.mediumKey == userChat.mediumKey },
                isUserBlocked = user?.blocked,
                isUserOnline = loaded?.isOnline
            )
        }
    }

    // Team, assignee and managers each refetch only when their own field of the chat changes.
    // flatMapLatest cancels the previous inner flow, so an older lookup cannot overwrite a newer
    // one. Any error in any branch emits Error once and ends the stream, and the panel stops
    // updating after that.
    private fun createUserChatAssigneesPanelStateStream(
        userChatStream: Flow<UserChat>
    ): Flow<UserChatAssigneesPanelState> =
        combine(
            userChatStream
                .distinctUntilChangedBy { chat -> chat.teamId }
                .flatMapLatest { chat -> chat.teamId?.let { getValidTeamFlowUseCase(channelId, it) } ?: flowOf(null) },
            userChatStream
                .distinctUntilChangedBy { chat -> chat.assigneeId }
                .flatMapLatest { chat -> chat.assigneeId?.let { getManagerFlowUseCase(it) } ?: flowOf(null) },
            userChatStream
                .distinctUntilChangedBy { chat -> chat.managerIds }
                .flatMapLatest { chat -> getManagersFlowUseCase.getManagersByIds(chat.managerIds.orEmpty()) }
        ) { team, assignee, managers ->
            UserChatAssigneesPanelState.Loaded(team, assignee, managers) as UserChatAssigneesPanelState
        }
            .onStart { emit(UserChatAssigneesPanelState.Loading) }
            .catch { emit(UserChatAssigneesPanelState.Error) }

    // Suspends because the schema lookup and medium list run before the flow is returned. An
    // exception there is thrown from this function and is not turned into the Error state.
    private suspend fun createUserChatProfileContentPanelStateStream(
        userChatStream: Flow<UserChat>
    ): Flow<UserChatProfileContentPanelState> {
        val (userChatSchemas, userChatSchemaOptions, userChatSchemaLabels) = getUserChatSchemasUseCase.fetchUserChatSchemas(channelId)
        val channelMediums = getChannelMediumUseCase.getMediums()
        // Refetches marketing only when marketingId changes, and cancels an in-flight lookup if it
        // changes again. The workflow stream below works the same way with workflowId.
        val marketingStream = userChatStream
            .distinctUntilChangedBy { chat -> chat.marketingId }
            .mapLatest { chat -> getMarketingUseCase(channelId, chat.marketingType ?: return@mapLatest null, chat.marketingId ?: return@mapLatest null) }
        val workflowStream = userChatStream
            .distinctUntilChangedBy { chat -> chat.workflowId }
            .mapLatest { chat -> chat.workflowId?.let { getWorkflowUseCase(channelId, it) } }
        // The profile-expanded preference is one of the inputs, so persisting a new expanded value
        // re-emits the whole Loaded state with the same schemas.
        return combine(
            userChatStream,
            marketingStream,
            workflowStream,
            getUserChatGoalsFlowUseCase.invoke(channelId),
            getCachedChatTagsFlowUseCase(channelId),
            getUserChatProfileExpandedFlowUseCase.observe()
        ) { userChat, marketing, workflow, goals, chatTags, isExpanded ->
            UserChatProfileContentPanelState.Loaded(
                UserChatSchemaItem.buildItems(
                userChat,
                chatTags,
                marketing,
                workflow,
                userChatSchemas,
                goals,
                userChatSchemaOptions,
                userChatSchemaLabels,
                channelMediums),
                isExpanded
            )
        }
            .onStart<UserChatProfileContentPanelState> { emit(UserChatProfileContentPanelState.Loading) }
            .catch { emit(UserChatProfileContentPanelState.Error) }
    }

    // Has no distinct gate, so every user-online emission restarts the inner combine. A Found user
    // subscribes to schemas, tags, the expanded preference and the masking flag.
    private fun createUserSchemasPanelStateStream(
        userOnlineStream: Flow<UserState>
    ): Flow<UserSchemasPanelState> =
        userOnlineStream
            .flatMapLatest { userOnline ->
                when (userOnline) {
                    // The explicit type argument lets both when branches share the
                    // Flow<UserSchemasPanelState> type.
                    UserState.NotFound -> flowOf<UserSchemasPanelState>(UserSchemasPanelState.NotFound)
                    is UserState.Loaded -> combine(
                        getUserSchemasFlowUseCase(channelId, userOnline.user),
                        getChannelBillSettingFlowUseCase(channelId),
                        getUserTagFlowUseCase(channelId),
                        getUserProfileExpandedFlowUseCase.observeEnabled(),
                        _isMaskingRevealed
                    ) { userSchemas, billSetting, userTags, isExpanded, isMaskingRevealed ->
                        UserSchemasPanelState.Loaded(userOnline.user, userOnline.isOnline, billSetting.billStatus, userSchemas.toImmutableList(), userTags.toImmutableList(), isExpanded, isMaskingRevealed)
                    }
                }
            }
            .onStart { emit(UserSchemasPanelState.Loading) }
            .catch { emit(UserSchemasPanelState.Error) }

    // Fetches events only when the found user's version changes. NotFound maps to a null key, so
    // repeated NotFound emissions collapse into one NotFound. Example: versions 3, 3, 4 trigger two
    // fetches.
    private fun createUserEventsPanelStateStream(
        userOnlineStream: Flow<UserState>
    ): Flow<UserEventsPanelState> =
        userOnlineStream
            .distinctUntilChangedBy { (it as? UserState.Loaded)?.user?.version }
            .mapLatest { userOnline ->
                when (userOnline) {
                    UserState.NotFound -> UserEventsPanelState.NotFound
                    is UserState.Loaded ->
                        UserEventsPanelState.Loaded(getUserEventsUseCase(channelId, userOnline.user.id).toImmutableList())
                }
            }
            .onStart { emit(UserEventsPanelState.Loading) }
            .catch { emit(UserEventsPanelState.Error) }

    // Uses the same version gate as events, but history is itself a flow. flatMapLatest switches
    // to the new subscription and cancels the old one.
    private fun createUserChatHistoriesPanelStateStream(
        userOnlineStream: Flow<UserState>
    ): Flow<UserChatHistoriesPanelState> =
        userOnlineStream
            .distinctUntilChangedBy { (it as? UserState.Loaded)?.user?.version }
            .flatMapLatest { userOnline ->
                when (userOnline) {
                    UserState.NotFound ->
                        flowOf<UserChatHistoriesPanelState>(UserChatHistoriesPanelState.NotFound)
                    is UserState.Loaded ->
                        combine(getCalteVikInfoFlowUseCase(channelId, managerId, userOnline.user.id, chatId), getManagerFlowUseCase(managerId).filterNotNull(), getChannelBillSettingFlowUseCase(channelId), ::panelStateCombiner)
                }
            }
            .onStart { emit(UserChatHistoriesPanelState.Loading) }
            .catch { emit(UserChatHistoriesPanelState.Error) }

    // Same version gate and switching as the history panel, backed by the chat-history use case.
    private fun createSentMessageHistoriesPanelStateStream(
        userOnlineStream: Flow<UserState>
    ): Flow<SentMessageHistoriesPanelState> =
        userOnlineStream
            .distinctUntilChangedBy { (it as? UserState.Loaded)?.user?.version }
            .flatMapLatest { userOnline ->
                when (userOnline) {
                    UserState.NotFound ->
                        flowOf<SentMessageHistoriesPanelState>(SentMessageHistoriesPanelState.NotFound)
                    is UserState.Loaded ->
                        flow { emit(getPostLogHistoriesFlowUseCase(channelId, userOnline.user, PostLogContactType.MobileNumber.type, 5)) }
                            .map { SentMessageHistoriesPanelState.Loaded(it.take(4).toImmutableList(), it.size > 4) }
                }
            }
            .onStart { emit(SentMessageHistoriesPanelState.Loading) }
            .catch { emit(SentMessageHistoriesPanelState.Error) }

    // Re-runs when the user's version changes or when loadMoreAppOrders raises the page count.
    // Each run requests all pages from the start, not just the new one, and merges the result into
    // the orders already on screen.
    private fun createAppOrdersPanelStateStream(
        appCommerceType: AppCommerceType,
        userOnlineStream: Flow<UserState>
    ): Flow<AppOrdersPanelState> =
        combine(
            userOnlineStream.distinctUntilChangedBy { (it as? UserState.Loaded)?.user?.version },
            refreshCountFlow
        ) { userOnline, pageCount ->
            val targetUserId = when (userOnline) {
                // Labelled return from the combine lambda, so NotFound emits Unsupported without any
                // request.
                UserState.NotFound -> return@combine AppOrdersPanelState.Unsupported
                is UserState.Loaded -> userOnline.user.id
            }
            // 5 orders per page; one more is requested to know whether further orders exist
            val limit = pageCount * 5
            // Example: after two pages pageCount is 2, limit 10, requestLimit 11. If 11 orders
            // come back, hasMore is true and only the first 10 are kept.
            val requestLimit = limit + 1
            // Reads the displayed orders from the UI state at run time rather than from this
            // stream. New results are appended only for ids not already present, so shown rows
            // keep their position.
            val currentOrders = (_uiStateFlow.value as? ChatDetailState.Loaded)?.messages ?: emptyList()
            val currentOrderIds = currentOrders.map { it.id }.toSet()
            when (appCommerceType) {
                // These commerce types use the legacy order source and require commerce to be
                // enabled in the bill setting.
                AppCommerceType.AppCafe24, AppCommerceType.AppImweb, AppCommerceType.AppMakeshop -> {
                    // Takes only the first emission of the bill-setting flow. A later change to
                    // the setting does not re-run this branch by itself.
                    if (!getChannelBillSettingFlowUseCase(channelId).first().isBillPaid) {
                        return@combine AppOrdersPanelState.SubscriptionRequired
                    }
                    // Errors thrown here are handled only by the catch at the end of the stream,
                    // which emits Error and ends it.
                    val response = getLegacyAppOrdersUseCase(channelId, targetUserId, requestLimit)
                    val hasMore = response.orders.size > limit
                    val newOrders = response.toLegacyOrders()
                        .take(limit)
                        .filter { it.id !in currentOrderIds }
                    AppOrdersPanelState.Loaded((currentOrders + newOrders).toImmutableList(), hasMore)
                }

                // These commerce types use the V2 order source. Here a permission failure is told
                // apart from other failures instead of ending the stream.
                AppCommerceType.AppShopify, AppCommerceType.AppShopby -> {
                    val result = try {
                        Result.success(getCommerceOrdersV2UseCase(channelId, targetUserId, requestLimit))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    val throwable = result.exceptionOrNull()
                    if (throwable != null) {
                        // Repeats the cancellation check on the stored failure. The try above
                        // already rethrows cancellation, so the Result only ever holds other
                        // errors.
                        if (throwable is CancellationException) {
                            throw throwable
                        }
                        // Only a product-permission error becomes PermissionRequired. Any other failure
                        // leaves a null response and becomes Error on the next line.
                        if (ChannelError.newInstance(throwable) is AppShopifyProductPermissionError) {
                            return@combine AppOrdersPanelState.PermissionRequired
                        }
                    }
                    // Unlike the catch at the end of the stream, returning Error here keeps the
                    // stream alive, so a later page bump or user change can load again.
                    val response = result.getOrNull() ?: return@combine AppOrdersPanelState.Error
                    val hasMore = response.orders.size > limit
                    val newOrders = response.toCommerceOrders()
                        .take(limit)
                        .filter { it.id !in currentOrderIds }
                    AppOrdersPanelState.Loaded((currentOrders + newOrders).toImmutableList(), hasMore)
                }

                // These commerce types have no order source here, so the panel is hidden even
                // though it is configured.
                AppCommerceType.AppColorMe, AppCommerceType._Unknown -> AppOrdersPanelState.Unsupported
            }
        }
            .onStart { emit(AppOrdersPanelState.Loading) }
            .catch { emit(AppOrdersPanelState.Error) }

    // Rebuilds only when the chat's medium type or medium id changes, and mapLatest cancels a
    // build still in progress. Each build runs these steps in order: find the app widget, fetch
    // its action, get a fresh session JWT, create an app-store token, then assemble WamData.
    private fun createNaverOrdersPanelStateStream(userChatStream: Flow<UserChat>): Flow<NaverOrdersPanelState> =
        userChatStream
            .distinctUntilChangedBy { chat -> chat.mediumType to chat.mediumId }
            .mapLatest { userChat ->
                if (userChat.mediumType != MediumType.App || userChat.mediumId != "NAVER_TALKTALK_APP_ID") {
                    // Only App-medium chats whose mediumId equals the app id constant get this
                    // panel. Every other chat is Hidden without any network call.
                    return@mapLatest NaverOrdersPanelState.Hidden
                }
                val result = try {
                    // A channel without the matching widget hides the panel rather than reporting
                    // an error.
                    val appWidget = appStoreRepository.getAppWidgets(channelId)
                        .firstOrNull { it.appId == "NAVER_TALKTALK_APP_ID" }
                        ?: return@mapLatest NaverOrdersPanelState.Hidden
                    val action = appStoreRepository.getAppWidgetAction(
                        channelId,
                        appWidget.appWidgetId,
                        chatId,
                        ChatType.UserChat
                    )
                    // Any action other than Action.Wam is treated as an error.
                    val attributes = (action as? Action.Wam)?.attributes
                        ?: return@mapLatest NaverOrdersPanelState.Error
                    // A null JWT is turned into an exception so that it reaches the Error state
                    // through the catch below.
                    val sessionJwt = awaitFreshSessionJwtUseCase.awaitFreshSessionJwt()
                        ?: throw SessionInvalidatedException("Account session is invalidated; cannot create AppStore auth token.")
                    // The token is created for this manager and the widget's app id, and both its
                    // access and refresh tokens go into the params.
                    val token = appStoreAuthTokenRepository.issueAuthToken(
                        channelId,
                        managerId,
                        attributes.appId,
                        sessionJwt
                    )
                    // A new random UUID is made on every build. Language and appearance are read
                    // at build time and not observed afterwards.
                    val wamData = WamData(
                        attributes.wamArgs,
                        WamData.AgentArgs(
                            UUID.randomUUID().toString(),
                            FormatUtils2.getDeviceLanguage(),
                            preferenceRepository.getThemeMode().value
                        ),
                        WamData.Primitive(
                            attributes.name,
                            channelId,
                            attributes.appId,
                            token.accessToken,
                            token.refreshToken,
                            "userChat",
                            chatId
                        )
                    )
                    Result.success(NaverOrdersPanelState.Loaded(wamData))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // Every non-cancellation failure, including the session exception above, becomes
                // Error. The stream keeps running and can load again when the medium changes.
                result.getOrElse { NaverOrdersPanelState.Error }
            }
            .onStart { emit(NaverOrdersPanelState.Loading) }
            .catch { emit(NaverOrdersPanelState.Error) }

    // Builds the panel list in configuration order. A built-in panel whose state is null, an
    // unrecognised key, an _Unknown type, or a snippet with no visible hook info is skipped.
    // Example: config [UserInfo, snippet s1, Foo] with s1 visible gives [assignees,
    // UserSchemasPanel, Snippet s1].
    private fun createPanels(
        panelOrder: List<PanelItem>,
        visibleSnippetHookInfos: Map<String, SnippetHookInfo>,
        userChatAssigneesPanelState: UserChatAssigneesPanelState,
        userChatProfileContentPanelState: UserChatProfileContentPanelState?,
        userSchemasPanelState: UserSchemasPanelState?,
        userEventsPanelState: UserEventsPanelState?,
        userChatHistoriesPanelState: UserChatHistoriesPanelState?,
        sentMessageHistoriesPanelState: SentMessageHistoriesPanelState?,
        appOrdersPanelState: AppOrdersPanelState?,
        naverOrdersPanelState: NaverOrdersPanelState
    ): List<UserChatPanel> {
        // The assignees panel always comes first
        val assigneesPanel = UserChatAssigneesPanel(userChatAssigneesPanelState)
        val panels = panelOrder.mapNotNull { item ->
            val (type, key, id) = item
            when (type) {
                // Built-in panels are matched on the item key. ChatClipListPanel needs no state
                // and is added whenever configured.
                ChatPanelType.Panel -> when (key) {
                    "UserEvent" -> userEventsPanelState?.let { UserEventsPanel(it) }
                    "UserChatPanelHistory" -> userChatHistoriesPanelState?.let { UserChatHistoriesPanel(it) }
                    "MobileNumberContactPostLogs" -> sentMessageHistoriesPanelState?.let { SentMessageHistoriesPanel(it) }
                    "UserInfo" -> userSchemasPanelState?.let { UserSchemasPanel(it) }
                    "UserAppOrders" -> appOrdersPanelState?.let { AppOrdersPanel(it) }
                    "NaverTalkTalkOrders" -> NaverOrdersPanel(naverOrdersPanelState)
                    "SolroVio" -> userChatProfileContentPanelState?.let { UserChatProfileContentPanel(it) }
                    "ChatClipList" -> ChatClipListPanel
                    else -> null
                }

                // Snippet panels carry only the hook's id and name.
                ChatPanelType.Snippet -> visibleSnippetHookInfos[id]?.let { UserChatPanel.Snippet(it.id, it.name) }
                ChatPanelType._Unknown -> null
            }
        }
        // No key maps to the assignees panel, so it appears exactly once, even when the
        // configuration does not list it.
        return listOf(assigneesPanel) + panels
    }

    // Returns null when the state is not Loaded, when no user-schemas panel is present, or when
    // that panel is Loading, NotFound or Error. The actions below use it as their source for the
    // current user.
    private fun userChatDetailInfo(): UserSchemasPanelState.Loaded? {
        val userSchemasPanel = (_uiStateFlow.value as? ChatDetailState.Loaded)
            ?.panelStates
            ?.filterIsInstance<UserSchemasPanel>()
            ?.firstOrNull()
        return userSchemasPanel?.state as? UserSchemasPanelState.Loaded
    }

    // For a number list, entries whose string form NumberParser.parse rejects are dropped and the
    // rest are passed on as strings. A value that is not a List gives null and ends up as an empty
    // option list.
    private fun createEditListUserSchemaAction(userSchema: UserSchema): UserChatDetailAction.StartEditListProfile {
        val values = userSchema.value.value as? List<*>
        val options = when (userSchema.value) {
            is UserSchemaValue.ListValue -> values?.filterIsInstance<String>()
            is UserSchemaValue.ListOfNumberValue -> values
                ?.filter { TextFormatter.parseNumber(it.toString()) != null }
                ?.map { it.toString() }
            else -> emptyList()
        }
        // Only number lists get a numeric input type; string lists pass null.
        return UserChatDetailAction.StartEditListProfile(
            userSchema.key,
            userSchema.name,
            options ?: emptyList(),
            if (userSchema.value is UserSchemaValue.ListOfNumberValue) ListDataType.Number else null
        )
    }

    // Maps a single-value schema to an edit action. The key alone decides the icon, value type,
    // qualification and unify-caution flags.
    private fun createEditUserSchemaAction(user: User, userSchema: UserSchema): UserChatDetailAction.StartEditProfile {
        val key = userSchema.key
        val icon = when (key) {
            "name" -> TranslationKeys.userProfile.edit.name.placeholder
            "landlineNumber", "mobileNumber" -> TranslationKeys.common.phoneNumber
            else -> null
        }
        // Both phone keys get the MobileNumber value type regardless of their declared data type.
        val valueType = if (key != "mobileNumber" && key != "landlineNumber") {
            ValueType.fromDataType(userSchema.type)
        } else {
            ValueType.MobileNumber
        }
        // Qualification is reported only for email and mobile number, and only when the user flag
        // is exactly true. A null flag counts as unqualified.
        val isQualified = when (key) {
            "email" -> user.emailQualified == true
            "mobileNumber" -> user.mobileNumberQualified == true
            else -> false
        }
        // The unify caution (a lead user) is computed only for mobile number and email; every other
        // key gets false.
        val isUnsubscribed = if (key == "mobileNumber" || key == "email") user.isLead() else false
        // A null schema value stays null; anything else is passed as its toString form.
        val value = userSchema.value.value?.toString()
        return UserChatDetailAction.StartEditProfile(
            key,
            valueType,
            value,
            SchemaTitle.Text(userSchema.name),
            icon,
            isQualified,
            isUnsubscribed
        )
    }

    private fun showEmailValueBottomSheet(userSchema: UserSchema, emailValue: String?) {
        // update is inline, so return exits showEmailValueBottomSheet itself and nothing is
        // written when the state is not Loaded. The same early return is used in the methods
        // below.
        _uiStateFlow.update { state ->
            val loadedState = state as? ChatDetailState.Loaded ?: return
            loadedState.copy(
                bottomSheetState = ChatDetailState.Loaded.BottomSheetState.ShowEmailSchemaBottomSheet(userSchema, emailValue ?: return)
            )
        }
    }

    private fun showRevealMaskingBottomSheet() {
        _uiStateFlow.update { state ->
            val loadedState = state as? ChatDetailState.Loaded ?: return
            loadedState.copy(bottomSheetState = ChatDetailState.Loaded.BottomSheetState.ViewMaskingSchemaBottomSheet)
        }
    }

    // Shows the overlay, then reads isPaid from the loaded user-schemas state. When it is not
    // exactly true, including when the panel has not loaded, the not-paid sheet opens.
    // Otherwise the call numbers are fetched and the call-number selection sheet opens with the
    // tapped number filled in.
    private fun handlePhoneNumberSchemaClick(user: User, userSchema: UserSchema) {
        viewModelScope.launch {
            _uiStateFlow.update { it.withLoadingOverlay(true) }
            val detailInfo = userChatDetailInfo()
            if (detailInfo?.isPaid != true) {
                _uiStateFlow.update { state ->
                    val loadedState = state as? ChatDetailState.Loaded ?: return@launch
                    loadedState.copy(
                        isLoadingOverlay = false,
                        bottomSheetState = ChatDetailState.Loaded.BottomSheetState.SelectingMeetWithSchemeNotPaidBottomSheet(userSchema)
                    )
                }
                return@launch
            }
            // Only whether there is more than one call number is kept; the numbers themselves are
            // not stored here.
            val hasMultipleCallNumbers = try {
                getChannelCallNumbersRequestUseCase.getCallNumbers2(channelId, managerId).size > 1
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
                _uiStateFlow.update { it.withLoadingOverlay(false) }
                return@launch
            }
            _uiStateFlow.update { state ->
                val loadedState = state as? ChatDetailState.Loaded ?: return@launch
                loadedState.copy(
                    isLoadingOverlay = false,
                    bottomSheetState = ChatDetailState.Loaded.BottomSheetState.SelectingMeetWithSchemeBottomSheet(
                        hasMultipleCallNumbers,
                        userSchema,
                        if (userSchema.key == "mobileNumber") user.mobileNumber else null,
                        if (userSchema.key == "landlineNumber") user.landlineNumber else null
                    )
                )
            }
        }
    }

    fun handleEditUserSchema(userSchema: UserSchema) {
        viewModelScope.launch {
            // Does nothing until the user-schemas panel has loaded, because the user comes from
            // there.
            val detailInfo = userChatDetailInfo() ?: return@launch
            _uiEventFlow.emit(createEditUserSchemaAction(detailInfo.user, userSchema))
        }
    }

    // Shows the overlay. When the loaded state's isPaid is false, it emits the paid-plan dialog
    // without calling the server. Otherwise it looks up the email user chat for the user and
    // starts email sending on success, or maps the error type to a response on failure.
    fun handleEmailValueClick() {
        viewModelScope.launch {
            val detailInfo = userChatDetailInfo() ?: return@launch
            _uiStateFlow.update { it.withLoadingOverlay(true) }
            if (!detailInfo.isPaid) {
                _uiEventFlow.emit(UserChatDetailAction.ShowNeedPaidDialog(detailInfo.paidState))
                _uiStateFlow.update { it.withLoadingOverlay(false) }
                return@launch
            }
            val user = detailInfo.user
            val result = try {
                Result.success(createEmailUserChatUseCase.findUserChat(channelId, user.id))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            val userChat = result.getOrNull()
            if (userChat != null) {
                _uiEventFlow.emit(
                    UserChatDetailAction.StartEmailSend(userChat.chatId, user.email, user.profileName)
                )
            }
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                if (throwable is CancellationException) {
                    throw throwable
                }
                // Permission and operator errors go to handleError. A channel-permission error shows
                // the paid-plan dialog, a constraint error the blocked-user dialog, and every
                // other error the failure dialog.
                when (val channelError = ChannelError.newInstance(throwable)) {
                    is UnauthorizedPermissionError, is UnauthorizedOperatorError -> handleError(channelError)

                    is UnauthorizedChannelPermissionError -> _uiEventFlow.emit(
                        UserChatDetailAction.ShowNeedPaidDialog(detailInfo.paidState)
                    )

                    is ConstraintClientError -> _uiEventFlow.emit(UserChatDetailAction.ShowBlockedUserInteractionFailedDialog)

                    else -> _uiEventFlow.emit(UserChatDetailAction.ShowCreateEmailUserChatFailDialog)
                }
            }
            // Runs after both the success and the error branch, so the overlay is cleared whenever
            // neither throws.
            _uiStateFlow.update { it.withLoadingOverlay(false) }
        }
    }

    fun showChannelError(channelError: ChannelError) {
        handleError(channelError)
    }

    // Picks the reaction to a tapped schema row in fixed priority. A masked value always asks for
    // reveal first, even on email or phone rows; then come email, phone numbers, list-valued
    // schemas, and finally the generic editor.
    fun handleUserSchemaItemClick(userSchemaItem: UserFieldValue) {
        val schema = userSchemaItem.userSchema
        val user = userSchemaItem.user

        viewModelScope.launch {
            when {
                userSchemaItem.isMaskedField -> showRevealMaskingBottomSheet()
                schema.key == "email" -> showEmailValueBottomSheet(schema, user.email)
                schema.key == "mobileNumber" || schema.key == "landlineNumber" ->
                    handlePhoneNumberSchemaClick(user, schema)
                schema.value is UserSchemaValue.ListValue || schema.value is UserSchemaValue.ListOfNumberValue ->
                    _uiEventFlow.emit(createEditListUserSchemaAction(schema))
                else -> _uiEventFlow.emit(createEditUserSchemaAction(user, schema))
            }
        }
    }

    // Only hides the bottom sheet in a Loaded state. _meetStateFlow is untouched, so its replayed
    // value remains.
    fun resetMeetState() {
        _uiStateFlow.update { state ->
            val loadedState = state as? ChatDetailState.Loaded ?: return
            loadedState.copy(bottomSheetState = ChatDetailState.Loaded.BottomSheetState.HideBottomSheet)
        }
    }

    fun launchUserChat(userChatId: String) {
        viewModelScope.launch {
            // Checks the channel's blocked flag before opening the chat, fetching the channel on
            // every call.
            val isBlocked = try {
                getChannelRequestUseCase.getChannel(channelId).channel.isBlocked
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
                return@launch
            }
            if (isBlocked) {
                _uiEventFlow.emit(UserChatDetailAction.ShowBlockedUserInteractionFailedDialog)
            } else {
                _uiEventFlow.emit(UserChatDetailAction.StartUserChat(userChatId))
            }
        }
    }

    // Marks the orders as loading more and raises the page counter, which re-runs the orders
    // stream with a larger request limit. Nothing happens before the first load, so the counter
    // cannot advance early.
    fun loadMoreAppOrders() {
        _uiStateFlow.update { state ->
            val loadedState = state as? ChatDetailState.Loaded ?: return
            loadedState.resetFirstMessagePanel().also {
                refreshCountFlow.value = refreshCountFlow.value + 1
            }
        }
    }

    fun revealMaskingSchema() {
        viewModelScope.launch {
            _uiStateFlow.update { it.withLoadingOverlay(true) }
            // Logs the view first and reveals masked values only if that succeeds; a failure is
            // shown and leaves them masked. Since the flag is never reset here, revealed values
            // stay revealed for this view model's lifetime.
            runCatching {
                postUserInfoViewLogUseCase(channelId, userId)
                _isMaskingRevealed.value = true
            }.onFailure {
                handleError(it)
            }
            _uiStateFlow.update { it.withLoadingOverlay(false) }
        }
    }

    fun showUserChatUserActionBottomSheet() {
        viewModelScope.launch {
            // The channel is fetched and the user is the user panel's. The sheet opens only if the
            // state is Loaded and the panel holds a user.
            val channelDeferred = async {
                try {
                    getChannelRequestUseCase.getChannel(channelId).channel
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    handleError(e)
                    null
                }
            }
            val userDeferred = async { userChatDetailInfo()?.user }

            _uiStateFlow.update { state ->
                val loadedState = state as? ChatDetailState.Loaded ?: return@launch
                // The awaits run inside update's lambda. If update runs the lambda again, the
                // already completed deferred values are reused.
                val channel = channelDeferred.await() ?: return@launch
                val user = userDeferred.await() ?: return@launch
                loadedState.copy(
                    bottomSheetState = ChatDetailState.Loaded.BottomSheetState.UserChatUserAction(channel, user)
                )
            }
        }
    }

    // Hides any bottom sheet synchronously, then requests a call meet for the user from the loaded
    // schemas panel. A null callNumber sends a null id. With no loaded user nothing is requested,
    // but the overlay is still shown and cleared.
    fun startObroDex(
        userContactNumber: String,
        callNumber: CallNumber? = null
    ) {
        resetMeetState()
        viewModelScope.launch {
            _uiStateFlow.update { it.withLoadingOverlay(true) }
            try {
                val targetUserId = userChatDetailInfo()?.user?.id
                if (targetUserId != null) {
                    val requestMeetState = requestMeetStateMachine.requestObroDex(
                        channelId,
                        managerId,
                        callNumber?.id,
                        userContactNumber,
                        chatId,
                        targetUserId
                    )
                    // The result is wrapped in Event2 and published on the replaying meet flow.
                    _meetStateFlow.emit(Event2(requestMeetState))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
            _uiStateFlow.update { it.withLoadingOverlay(false) }
        }
    }

    // Same order of steps as startObroDex, but requests a front meet in the given mode without a
    // contact or chat id.
    fun startFrontMeet(meetMode: MeetMode) {
        resetMeetState()
        viewModelScope.launch {
            _uiStateFlow.update { it.withLoadingOverlay(true) }
            try {
                val targetUserId = userChatDetailInfo()?.user?.id
                if (targetUserId != null) {
                    val requestMeetState = requestMeetStateMachine.startFrontMeetForUser(
                        channelId,
                        managerId,
                        meetMode,
                        targetUserId
                    )
                    _meetStateFlow.emit(Event2(requestMeetState))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
            _uiStateFlow.update { it.withLoadingOverlay(false) }
        }
    }

    // Delegates to toggleMessageForOrder on the Loaded state; nothing happens before the first
    // load.
    fun selectOrder(orderId: String) {
        _uiStateFlow.update { state ->
            val loadedState = state as? ChatDetailState.Loaded ?: return
            loadedState.toggleMessageForOrder(orderId)
        }
    }

    // Writes and persists the negation of the value the caller passes in, not of what is stored.
    // The persisted preference also feeds the profile-content stream, which re-emits with the new
    // value.
    fun toggleSolroVioExpanded(isCurrentExpanded: Boolean) {
        _uiStateFlow.update { state ->
            val loadedState = state as? ChatDetailState.Loaded ?: return
            loadedState.setMessagePanelExpanded(!isCurrentExpanded).also {
                updateUserChatProfileExpandedUseCase.setExpanded(!isCurrentExpanded)
            }
        }
    }

    // Same pattern for the user profile. The stored preference feeds the user-schemas stream,
    // which then re-emits.
    fun toggleUserProfileExpanded(isCurrentExpanded: Boolean) {
        _uiStateFlow.update { state ->
            val loadedState = state as? ChatDetailState.Loaded ?: return
            loadedState.setSummaryPanelExpanded(!isCurrentExpanded).also {
                updateUserProfileExpandedUseCase.setExpanded(!isCurrentExpanded)
            }
        }
    }

    fun updateRequestMeetState(requestMeetState: MeetRequestFailure) {
        viewModelScope.launch {
            // Asks the state machine for the state that follows a failure and republishes it as a
            // new event.
            val nextRequestMeetState = requestMeetStateMachine.nextState(requestMeetState)
            _meetStateFlow.emit(Event2(nextRequestMeetState))
        }
    }

    fun blockUser(block: Boolean) {
        viewModelScope.launch {
            _uiStateFlow.update { it.withLoadingOverlay(true) }
            // Sets the user's blocked status to the requested value. The header and panels see the
            // change only through their own streams.
            try {
                blockGuestUseCase.getUser(channelId, userId, block)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
            _uiStateFlow.update { it.withLoadingOverlay(false) }
        }
    }

    // Built in createGnbStateStream. Every field is nullable because it is null when the user is
    // not found or no medium matches.
    internal data class GnbState(
        val chatHeaderTitle: String?,
        val channelMedium: MediumIdentity?,
        val isUserBlocked: Boolean?,
        val isUserOnline: Boolean?
    )
}
