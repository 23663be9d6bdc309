/*
 * Replaces every upstream value with whether it is non-null, so each emission yields exactly one
 * Boolean and null emits false.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import kotlinx.coroutines.flow.FlowCollector

class NonNullCheckCollector<T> constructor(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(value != null)
    }
}
