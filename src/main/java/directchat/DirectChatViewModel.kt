/*
 * Turns a stream of direct-chat pages into narrower derived flows, and adds helpers for building
 * profile items and team sections. Each nested Flow class wraps one upstream flow and emits
 * exactly one derived value per upstream element, so they can be chained: page to DirectChat to
 * first manager id. They are cold, so nothing runs until collect is called, and each collect
 * subscribes to the upstream again. The private extensions use FlowCollector receivers so they can
 * emit from inside a transform step.
 */
package directchat

import actionresult.ActionResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.input.MessageContent2
import app.chat.mobius.GenerateMobiusDynamicParamUseCase
import app.chat.mobius.MobiusConfigGenerator
import app.chat.state.ChatMetadata
import app.chat.state3.ChatRepository
import app.chat2.GetChannelUseCase
import app.chat2.GetMessageListUseCase
import app.chat2.GetTeamChatMeetLinkUseCase
import app.chat2.HandleTypingSocketUseCase
import app.chat2.InsertRecentChatUseCase
import app.chat2.MyChatSessionUpsertFlow
import app.chat2.UpdateChatSessionUseCase
import app.chat4.ChatProfileItem
import app.chatname.GetChatLinkUseCase
import app.command.CommandHandler
import app.composer.MessageOrigin
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.directchat.DirectChatUseCase
import app.error.ErrorHandleDelegate
import app.manager6.GetManagerFlowUseCase
import app.manager6.GetManagersFlowUseCase
import app.meet.request.RequestMeetStateMachine
import app.meet3.GetMeetBannerStateUseCase
import app.meet3.MeetBannerState
import app.message.MessagesUseCases
import app.preferences.FlagFlowProvider
import app.preferences.OnboardingFlagResetter
import app.teamchat.usecase.ObserveTeamChatSectionsUseCase
import app.userchat3.HandleMeetActionUseCase
import app.userchat3.MeetActionState
import chat.direct.DirectChatBundle
import chat.direct.DirectChatMetadata
import chat.direct.MyDirectChatMetadata
import chat.presentation.ChatActions
import app.chat.state3.ChatAction2
import chatmetamodel.ChatMeta
import app.chat.state.ScrollRequest
import chatnavigation.ChatActionWithNewChatEvent
import chatusecase.ReadChatRequestUseCase
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import com.dordavel.channel.desk.android.model.api.Event
import directchatmodel.DirectChatContent
import directchatmodel.DirectChatHeader
import draritia.MobiusApiHandler
import editsender.EditSenderEvent
import app.extensions.isOneOf
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.TeamChatSection
import io.channel.desk.android.domain.model.form.CustomForm
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mauthor.placeholder.Unused as _Unused
import meetrequest.RequestMeetState
import log.content.ChatMessageItem
import tracking.ScreenEvent
import tracking.ScreenType
import usecase.GetChatSessionsUseCase

class DirectChatViewModel {

    // 1. DirectChatFlow: 채팅 페이지에서 DirectChat만 추출
    class DirectChatFlow(
        private val chatPageFlow: Flow<ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage>
    ) : Flow<DirectChat> {
        /**
         * Emits every page's direct chat in order with no filtering, so repeated pages produce
         * repeated emissions.
         */
        override suspend fun collect(collector: FlowCollector<DirectChat>) {
            chatPageFlow.collect {
                collector.emit(it.chatBundle.directChat)
            }
        }
    }

    // 2. ChatIdFlow: EditModeData의 채팅 ID 추출
    class ChatIdFlow(
        private val editModeDataFlow: Flow<EditModeData?>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            editModeDataFlow.collect {
                // A null EditModeData is passed on as a null id rather than skipped, so collectors
                // still see the change.
                collector.emit(it?.chatId)
            }
        }
    }

    // 3. ManagerIdsFlow: 다이렉트 채팅에서 관리자 ID 추출
    class ManagerIdsFlow(
        private val directChatFlow: Flow<DirectChat>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {

            directChatFlow.collect {
                // Only the first manager id is kept; an empty managerIds list emits null instead
                // of throwing, because firstOrNull is used.
                collector.emit(it.managerIds.firstOrNull())
            }
        }
    }

    // 4. ManagerNameFlow: 관리자 정보로부터 MyDirectChatMetadata 생성
    class ManagerNameFlow(
        private val managerProfileFlow: Flow<Manager?>
    ) : Flow<MyDirectChatMetadata> {
        override suspend fun collect(collector: FlowCollector<MyDirectChatMetadata>) {
            managerProfileFlow.collect {
                // A null manager still produces metadata, with a null name, so every upstream
                // value yields one emission.
                collector.emit(
                    MyDirectChatMetadata(
                        it?.name
                    )
                )
            }
        }
    }

    private suspend fun FlowCollector<Pair<ChatProfileItem, ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage>>.prototypeChatMetaFlow(
        chatPage: ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage,
    ) {
        // The page's own direct chat is the only item requested. The result is looked up by the
        // (chatType, chatId) pair, and an update with no matching item emits nothing.
        observeItems(
            listOf(
                chatPage.chatBundle.directChat
            ),
            chatPage.metadata.channelId,
            chatPage.metadata.myManagerId
        ) { profiles ->
            profiles.items[
                chatPage.metadata.chatType to chatPage.metadata.chatId
            ]?.let { item ->
                emit(item to chatPage)
            }
        }
    }

    // 프로토타입 쌍에서 ChatProfileItem만 추출
    private fun Flow<Pair<ChatProfileItem, ChatViewModel<DirectChatMetadata, DirectChat, DirectChatBundle>.ChatPage>>.chatMetaItemFlow(): Flow<ChatProfileItem> =
        map { it.first }

    private suspend fun FlowCollector<TeamChatSection?>.teamSectionTransform(
        data: Pair<Boolean, String?>,
    ) {
        // The first element of the pair is the edit-mode flag, and the second is the session id to
        // look up.
        val (isEditMode, sessionId) = data
        // In edit mode this emits a single null and never subscribes to the session or section
        // flows.
        if (isEditMode) emit(null)
        else {
            // emitAll suspends for as long as the combined flow runs. combine emits only after
            // both sources have produced a value, then again whenever either one changes.
            emitAll(
                getChatSessionsFlowUseCase(
                    channelId,
                    PersonType.Manager,
                    managerId
                ).combine(
                    getTeamChatSectionsFlowUseCase(channelId, managerId)
                ) { sessions, teamSections ->
                    teamSections.findIndexedSectionMeta(sessions[sessionId])
                }
            )

        }
    }
}

