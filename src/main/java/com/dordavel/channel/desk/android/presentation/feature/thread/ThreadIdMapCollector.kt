/*
 * Maps each edit mode value to its messageId and forwards it, emitting null when the value itself
 * is null rather than skipping it.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import kotlinx.coroutines.flow.FlowCollector

class ThreadIdMapCollector<T>(private val downstream: FlowCollector<String?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val messageId = (value as ThreadViewModel.EditModeData?)?.messageId
        downstream.emit(messageId)
    }
}
