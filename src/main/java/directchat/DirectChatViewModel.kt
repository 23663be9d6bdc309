/*
 * Turns a stream of direct-chat pages into narrower derived flows, and adds helpers for building
 * profile items and team sections. Each nested Flow class wraps one upstream flow and emits
 * exactly one derived value per upstream element, so they can be chained: page to DirectChat to
 * first manager id. They are cold, so nothing runs until collect is called, and each collect
 * subscribes to the upstream again. The private extensions use FlowCollector receivers so they can
 * emit from inside a transform step.
 */
package directchat

import app.chat4.ChatProfileItem
import chat.direct.DirectChatBundle
import chat.direct.DirectChatMetadata
import chat.direct.MyDirectChatMetadata
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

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
