/*
 * Watches thread visibility and sends null on the action channel each time a chat or member check
 * for this thread emits. The checks that run depend on public visibility. A change in visibility
 * cancels the previous checks and starts the new set.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import channel.thread.ThreadMetadata
import channel.thread.ThreadVisibility

class NoPermissionFlowCollector(
    private val visibilityChannel: ReceiveChannel<ThreadVisibility>,
    private val chatUseCase: ChatUseCase,
    private val memberUseCase: MemberUseCase,
    private val actionChannel: SendChannel<Permission.Action?>,
    private val metadata: ThreadMetadata,
) {
    suspend operator fun invoke(): suspend CoroutineScope.() -> Unit {
        return {
            // Only changes in public visibility matter. distinctUntilChanged drops repeats, so the
            // sequence true, true, false starts checks twice, not three times.
            visibilityChannel
                .receiveAsFlow()
                .mapLatest { it.publicVisible }
                .distinctUntilChanged()
                .flatMapLatest { hasChat ->
                    if (hasChat) {
                        // A publicly visible thread needs only the chat check.
                        chatUseCase.check(metadata.chatType, metadata.chatId)
                    } else {
                        // Otherwise the chat and member checks run concurrently, and values from
                        // either one reach the collector as they arrive.
                        merge(
                            chatUseCase.check(metadata.chatType, metadata.chatId),
                            memberUseCase.check(
                                metadata.channelId,
                                metadata.chatType,
                                metadata.chatId,
                                metadata.myManagerId,
                            ),
                        )
                    }
                }
                .collect {
                    // The emitted value is never inspected, so every emission from either check
                    // sends null.
                    actionChannel.send(null)
                }
        }
    }
}
