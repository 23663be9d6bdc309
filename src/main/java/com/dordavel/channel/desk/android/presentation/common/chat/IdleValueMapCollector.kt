/*
 * Unwraps each emitted LoadState into its idle value and passes that value to the wrapped
 * collector.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class IdleValueMapCollector constructor(
  private val collector: FlowCollector<Any?>
) : FlowCollector<LoadState<*>> {
  override suspend fun emit(value: LoadState<*>) {
    // Any state other than IdleState makes this cast throw ClassCastException, so upstream must
    // emit only idle states.
    collector.emit((value as IdleState<*>).value)
  }
}
