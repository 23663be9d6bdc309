/*
 * Merges a chat's message load state with typing, read-time, avatar, blocked and masking-key
 * streams into one stream of load states. Each input flow is collected in its own coroutine and
 * turned into a typed update. The update lambda folds every update into an immutable prototype
 * with copy, starting from a loading prototype whose user fields are empty. Each resulting
 * prototype is then mapped through toLoadState.
 */
package app.userchat3

import app.chat.state.ProvidedChatState
import app.chat.state4.SolroVio
import app.chat.state4.UserChatMetadata
import app.chat.state4.ChatSessionState.Stream
import app.extensions.transformChannelFlow
import app.userchat3.UserChatUpdate.UpdateMaskingSchemaKeys
import app.userchat3.UserChatUpdate.UpdateMessageState
import app.userchat3.UserChatUpdate.UpdateTypingItem
import app.userchat3.UserChatUpdate.UpdateUserAvatarUrl
import app.userchat3.UserChatUpdate.UpdateUserBlocked
import app.userchat3.UserChatUpdate.UpdateUserSessionReadAt
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import log.content.TypingMessageItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.collections.immutable.persistentListOf

class UserChatStreamStateUseCase {
    /**
     * The class holds no state between calls, so every call starts again from the loading
     * prototype, with null read time, avatar and blocked flag.
     */
    suspend operator fun invoke(
        messagesStatePrototypeFlow: Flow<LoadState<ProvidedChatState<UserChatMetadata, UserChat, SolroVio>>>,
        typingMessageItemFlow: Flow<TypingMessageItem>,
        userReadAtFlow: Flow<Long>,
        userAvatarUrlFlow: Flow<String>,
        userBlockedFlow: Flow<Boolean>,
        maskingSchemaKeysFlow: Flow<List<String>>,
    ): Flow<LoadState<Stream>> =
        (transformChannelFlow(
                source = {
                    UserChatStreamStatePrototype(
                        messagesStatePrototype = LoadingState,
                        typingMessageItem = TypingMessageItem(persistentListOf()),
                        userReadAt = null,
                        userAvatarUrl = null,
                        userBlocked = null,
                        maskingSchemaKeys = emptyList()
                    )
                },
                block = {
                    launch {
                        // This uses collect rather than collectLatest, so every load state is
                        // applied in order, loading as well as idle.
                        messagesStatePrototypeFlow.collect { state -> produceResult(UpdateMessageState(state)) }
                    }

                    // Seeds the user fields from the chat bundle once the messages are loaded.
                    launch {
                        // Only idle states pass the filter, and only their initial chat bundle is
                        // kept; collectLatest drops work on an older bundle once a newer one
                        // arrives.
                        messagesStatePrototypeFlow
                                .filterIsInstance<IdleState<ProvidedChatState<UserChatMetadata, UserChat, SolroVio>>>()
                                .map { it.value.initChatBundle }.distinctUntilChanged()
                            .collectLatest { initChatBundle ->
                                initChatBundle.userSession?.readAt?.let { produceResult(UpdateUserSessionReadAt(it)) }
                                // A missing user or avatar emits nothing, so the field keeps its
                                // current value, such as one already set from userAvatarUrlFlow.
                                initChatBundle.user?.avatarUrl?.let { produceResult(UpdateUserAvatarUrl(it)) }
                                // Bundle values and the dedicated flows below write the same
                                // fields, and the later update wins. A bundle reloaded after a
                                // live blocked change overwrites that change.
                                initChatBundle.user?.blocked?.let { produceResult(UpdateUserBlocked(it)) }
                            }
                    }

                    launch {
                        // A live read time replaces userReadAt with no comparison against the
                        // bundle's value, so an older time that arrives later still wins.
                        userReadAtFlow.collectLatest { readAt -> produceResult(UpdateUserSessionReadAt(readAt)) }
                    }

                    launch {
                        userAvatarUrlFlow.collectLatest { avatarUrl -> produceResult(UpdateUserAvatarUrl(avatarUrl)) }
                    }

                    launch {
                        userBlockedFlow.collectLatest { blocked -> produceResult(UpdateUserBlocked(blocked)) }
                    }

                    launch {
                        // The source prototype already holds a default typing item, so this field
                        // is never null before this flow emits.
                        typingMessageItemFlow.collectLatest { typingMessageItem -> produceResult(UpdateTypingItem(typingMessageItem)) }
                    }

                    launch {
                        // Masking keys start as an empty list, and each emitted list replaces the
                        // previous one whole rather than being merged into it.
                        maskingSchemaKeysFlow.collectLatest { maskingSchemaKeys -> produceResult(UpdateMaskingSchemaKeys(maskingSchemaKeys)) }
                    }
                },
                update = { update, state ->
                    when (update) {
                        is UpdateMessageState -> state.copy(messagesStatePrototype = update.state)
                        is UpdateTypingItem -> state.copy(typingMessageItem = update.typingMessageItem)
                        is UpdateUserSessionReadAt -> state.copy(userReadAt = update.readAt)
                        is UpdateUserAvatarUrl -> state.copy(userAvatarUrl = update.avatarUrl)
                        is UpdateUserBlocked -> state.copy(userBlocked = update.blocked)
                        is UpdateMaskingSchemaKeys -> state.copy(maskingSchemaKeys = update.maskingSchemaKeys)
                    }
                }
            )
                .map { state -> state.toLoadState() }).filterNotNull()
}
