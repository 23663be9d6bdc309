/*
 * Reacts to a pair of hasNext and scroll position. It reads the producer's current button state
 * and sends UpdateState messages through the producer. The two checks are independent, so one call
 * can send twice.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.UpdateState
import app.extensions.ProducerScopeWrapper
import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition
import chat.view.AvatarState

class ScrollToBottomEffectContinuation(
  private val producer: ProducerScopeWrapper<UpdateState, ScrollToBottomButtonState>
) : suspend (Pair<Boolean, BottomScrollPosition>) -> Unit {
  override suspend fun invoke(pair: Pair<Boolean, BottomScrollPosition>) {
    val (hasNext, scrollPosition) = pair

    val state = producer.produceResult()

    // An avatar placeholder is set only when no button state exists yet and the position is None.
    if (state.receiverManagerState == null && scrollPosition == BottomScrollPosition.None) {
      producer.send(UpdateState(AvatarState.Empty))
    }
    // The button state is cleared once the list sits at the bottom and no newer page remains.
    if (scrollPosition == BottomScrollPosition.OnBottom && !hasNext) {
      producer.send(UpdateState(null))
    }
  }
}
