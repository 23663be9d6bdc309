/*
 * Turns subscriber presence and ControlCommands sent from outside into SharingCommands for shareIn
 * or stateIn. Nothing is emitted until the first subscriber arrives. After that, each RESTART
 * clears the replay cache and starts again, and CANCEL stops sharing.
 */
package app.main2.usercontact

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile

/**
 * A [SharingStarted] that starts once there is a subscriber and can be restarted or cancelled
 * on demand through [commands].
 */
internal class ControlledSharingStarted : SharingStarted {

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        // The initial RESTART gives combine a value, so the first subscriber alone triggers START.
        return commands.onStart { emit(ControlCommand.RESTART) }
            .combine(subscriptionCount.map { count -> count > 0 }
                .distinctUntilChanged()
                // completes after the first subscriber appears
                .transformWhile { hasSubscribers ->
                    emit(hasSubscribers)
                    // Returning false after the first true ends this flow, so combine keeps true
                    // and later subscriber changes never stop sharing.
                    !hasSubscribers
                }) { restart, hasSubscribers ->
                if (hasSubscribers) restart
                else null
            }.flatMapLatest { started ->
                when (started) {
                    null -> emptyFlow()
                    // The first reset is dropped by dropWhile below, so output begins with START;
                    // distinctUntilChanged then suppresses repeats such as two CANCELs.
                    ControlCommand.RESTART -> flowOf(
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE,
                        SharingCommand.START
                    )
                    ControlCommand.CANCEL -> flowOf(SharingCommand.STOP)
                }
            }
            .dropWhile { it !== SharingCommand.START }
            .distinctUntilChanged()
    }

    /**
     * One extra slot with DROP_OLDEST lets tryEmit always succeed, keeping only the newest pending
     * command.
     */
    val commands = MutableSharedFlow<ControlCommand>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
