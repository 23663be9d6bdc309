/*
 * Keeps a Boolean Compose state in sync with whether the reversed list is at its bottom,
 * recomputing the flag each time the upstream flow emits.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import chat.lazycolumn.ReversedListState
import chat.lazycolumn.isOnBottom

/**
 * Flow collector that stores whether the list is on its bottom.
 */
internal class StateUpdateCollector(
    private val state: ReversedListState,
    private val flagState: MutableState<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The emitted value is ignored, so the flag always reflects the list's current position at
        // the moment of emission, even if the emission says otherwise.
        flagState.value = state.isOnBottom
    }
}
