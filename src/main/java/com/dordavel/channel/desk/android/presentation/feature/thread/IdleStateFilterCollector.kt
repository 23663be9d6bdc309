/*
 * Passes through only values that are IdleState instances, unchanged, and drops every other value,
 * including null, so downstream sees idle states only.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import com.dordavel.channel.desk.android.model.loading.IdleState
import kotlinx.coroutines.flow.FlowCollector

class IdleStateFilterCollector<T>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is IdleState<*>) {
            downstream.emit(value)
        }
    }
}
