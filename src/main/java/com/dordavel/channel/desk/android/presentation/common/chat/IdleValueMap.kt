/*
 * A flow that yields the idle values of an upstream LoadState flow, wrapping each downstream
 * collector.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdleValueMap constructor(private val upstream: Flow<LoadState<*>>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Every collect starts a new collection of upstream.
    upstream.collect(IdleValueMapCollector(collector))
  }
}
