/*
 * Turns foreground changes into a flow of booleans. It emits each distinct state and, whenever the
 * state becomes true, marks the manager as read on the IO dispatcher.
 */
package app.usecase2

import app.di2.ForegroundTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import repository.ChatStateRepository

class ConnectChannelSocketUseCase(private val socketRepository: ChatStateRepository) {
    operator fun invoke(channelId: String, managerId: String): Flow<Boolean> {
        return ForegroundTracker.observeForeground().asFlow().distinctUntilChanged().transform {
            emit(it)
            if (it) {
                // coroutineScope waits for the launched call, so the next foreground change isn't
                // processed until marking finishes.
                coroutineScope {
                    launch(Dispatchers.IO) {
                        socketRepository.markManagerRead(channelId, managerId)
                    }
                }
            }
        }
    }
}
