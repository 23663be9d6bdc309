/*
 * Derives thread-related state for a chat screen from the chat, session and manager flows. One
 * reducer holds two thread ids: a default id that follows the loaded chat info, and an id selected
 * by the user. A second flow pairs the session with a person-store flow for the current thread.
 * Two more flows give the manager's default watch setting for the chat type and the thread's
 * visibility. Each derived flow uses flatMapLatest, mapLatest or collectLatest, so a new upstream
 * value cancels the work started for the old one.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.lifecycle.SavedStateHandle
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import threadaction.ThreadIdAction
import threadmodel.ChatInfo
import threadmodel.ThreadIdState
import threadmodel.ThreadVisibility

class ThreadViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val loadStateUseCase: LoadStateUseCase,
    private val personStoreFactory: PersonStore.Factory,
    private val savedStateHandle: SavedStateHandle,
) : ChatViewModel(sessionStore, loadStateUseCase) {

    /**
     * Two launched collectors dispatch actions into the reducer, and each action changes only its
     * own field. For example, loading chat info with thread id t1 sets defaultThreadId to t1 and
     * leaves any earlier selectedThreadId unchanged.
     */
    private val threadIdStateFlow = reducerStateFlow(
        ThreadIdState(),
        { scope ->
            // Follows the thread id of the loaded chat info
            scope.launch {
                // Only loaded (idle) chat info states pass the filter, so loading or other states
                // never reset the default thread id.
                chatInfoState
                    .filterIsInstance<IdleState<ChatInfo>>()
                    .map { it.value.threadId }
                    .collectLatest { threadId ->
                        scope.dispatch(ThreadIdAction.DefaultThreadIdChanged(threadId))
                    }
            }
            // Follows explicitly selected thread ids
            scope.launch {
                selectedThreadIdFlow.collectLatest { threadId ->
                    scope.dispatch(ThreadIdAction.ThreadIdSelected(threadId))
                }
            }
        },
        { action: ThreadIdAction, state: ThreadIdState ->
            when (action) {
                is ThreadIdAction.ThreadIdSelected -> state.copy(selectedThreadId = action.threadId)
                is ThreadIdAction.DefaultThreadIdChanged -> state.copy(defaultThreadId = action.threadId)
            }
        },
    )

    /**
     * The metadata holder is read from chatState.value once per session emission. current() is
     * then read again each time a new thread id arrives.
     */
    private val threadSessionStateFlow = threadSessionFlow.flatMapLatest { session ->
        val chatMetadata = chatState.value.chatMetadata
        threadFlow
            .map { it.id }
            .flatMapLatest { threadId ->
                if (threadId != null) {
                    // The session is emitted alongside the person store's values for this thread.
                    merge(
                        flowOf(session),
                        personStoreFactory.create(
                            chatMetadata.current().channelId,
                            chatMetadata.current().chatType,
                            chatMetadata.current().chatId,
                            threadId,
                            chatMetadata.current().myManagerId,
                        ),
                    )
                } else {
                    // With no thread id, only the session is emitted, and flatMapLatest cancels
                    // any earlier person-store flow.
                    flowOf(session)
                }
            }
    }

    internal val managerDefaultWatchStateFlow = chatState
        .flatMapLatest { state ->
            val chatMetadata = state.chatMetadata
            // Group and direct chats take the manager's per-type default, which is null when there
            // is no manager. Any other chat type always gets WatchType.Default.
            sessionStore.managerFlow.map { manager ->
                when (chatMetadata.current().chatType) {
                    ChatType.Group -> manager?.defaultGroupWatch
                    ChatType.DirectChat -> manager?.defaultDirectChatWatch
                    else -> WatchType.Default
                }
            }
        }
        .stateInDefault()

    private val threadVisibilityFlow = chatDetailState
        .mapLatest { state ->
            ThreadVisibility(
                state.value.isLoading,
                (state.value.chat as? Group)?.scope != Group.Scope.Private,
            )
        }
}
