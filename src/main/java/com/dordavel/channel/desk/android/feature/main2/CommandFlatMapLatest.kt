/*
 * Turns one load state into sharing commands. For Failed it watches the subscriber count for
 * growth, and for any other state it emits nothing.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Emits the refresh commands while the last load has failed.
 * Captures a reference to the subscriptionCount StateFlow.
 */
class CommandFlatMapLatest(
    private val subscriptionCount: StateFlow<Int>
) {
    suspend operator fun invoke(
        latest: FlowCollector<SharingCommand>,
        lastState: LoadState2
    ) {
        val commands: Flow<SharingCommand> = if (lastState == LoadState2.Failed) {
            val counter = Ref.IntRef()
            // Seeding the counter with the current count makes the StateFlow's replayed first
            // value compare equal, so it yields nothing. Example: the count goes 1, 2, 3. Count 1
            // yields nothing. Count 2 yields STOP and START, and so does count 3.
            counter.element = subscriptionCount.value
            subscriptionCount.flatMapConcat(CommandEmitter(counter)::emitCommand)
        } else {
            emptyFlow()
        }
        latest.emitAll(commands)
    }
}
