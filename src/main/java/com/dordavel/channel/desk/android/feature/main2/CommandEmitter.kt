/*
 * Compares each subscriber count with the last one seen, which is kept in a counter shared with
 * the caller. It returns STOP then START only when the count grows.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Emits STOP and START when the subscriber count grows.
 * Captures a reference to a counter.
 */
class CommandEmitter(private val counter: Ref.IntRef) {
    fun emitCommand(value: Int): Flow<SharingCommand> {
        val prev = counter.element
        // The counter is updated even when the count falls. Example: with the counter at 2, a
        // value of 1 yields nothing, and a later 2 then counts as growth.
        counter.element = value
        return if (value > prev) flowOf(SharingCommand.STOP, SharingCommand.START) else emptyFlow()
    }
}
