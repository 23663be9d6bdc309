/*
 * Sharing policy that lets a shared flow restart after a failed load once more subscribers arrive.
 * Every new load state replaces the previous command stream, and only a Failed state produces
 * commands.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

/**
 * dropWhile with CommandFilter removes every command before the first START, so sharing never
 * receives a STOP before it has started.
 */
class AutoRefreshingSharingStarted(private val lastLoadResultFlow: StateFlow<LoadState2>) : SharingStarted {
    /**
     * While the last load has failed, emits STOP and START when the subscriber count grows.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        lastLoadResultFlow.transformLatest { lastState ->
            CommandFlatMapLatest(subscriptionCount)(this, lastState)
        }.dropWhile(CommandFilter()::invoke)
}
