/*
 * Turns upstream data for a user chat detail screen into the UI states of its side panels and
 * navigation bar. The emitter classes push fixed Loading or Error states into a flow collector.
 * UserEventsPanelTransform collects a UserState flow through UserEventsPanelCollector, which loads
 * the user's events from the enclosing view model's use case and channel id. The two combiners
 * join per-chat values with schema and medium lists fixed at construction, giving a
 * ProfileContentPanelState or a GnbState.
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
import profilepanel.ProfileContentPanelState

class TorviLinViewModel {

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
                    val events = viewModel.userEventsUseCase.getUserEvents(viewModel.channelId, value.user.id)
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
         * Always yields LoadedState. Loading and error states come from the separate emitter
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
            ProfileContentPanelState.LoadedState(
                userChatSchemaItems = UserChatSchemaItem(
                    userChat = userChat,
                    chatTags = chatTags,
                    marketingInfo = marketingInfo,
                    workflow = workflow,
                    requiredKeys = requiredKeys,
                    goals = goals,
                    primitiveSchemas = primitiveSchemas,
                    profileSchemas = profileSchemas,
                    mediums = mediums,
                ),
                isEditable = isEditable
            )
    }

    class ProfileContentPanelLoadingEmitter {
        suspend operator fun invoke(collector: FlowCollector<ProfileContentPanelState>) {
            collector.emit(ProfileContentPanelState.LoadingState)
        }
    }

    class ProfileContentPanelErrorEmitter {
        suspend operator fun invoke(collector: FlowCollector<ProfileContentPanelState>, cause: Throwable) {
            collector.emit(ProfileContentPanelState.ErrorState)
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
                    title = userChat.title ?: userState.user.name.takeIf { userState.user.unifiedId == null },
                    medium = medium,
                    blocked = userState.user.blocked,
                    isOnline = userState.isOnline
                )
                // With no user, blocked is null rather than false, which leaves it unknown, and
                // the title is the chat title alone, so it may be null.
                UserState.NotFound -> GnbState(
                    title = userChat.title,
                    medium = medium,
                    blocked = null,
                    isOnline = false
                )
            }
        }
    }
}
