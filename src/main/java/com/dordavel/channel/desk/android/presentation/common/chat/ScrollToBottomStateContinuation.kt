package com.dordavel.channel.desk.android.presentation.common.chat

/**
 * Returns a fresh scroll-to-bottom button state holding null each time it is invoked.
 */
object ScrollToBottomStateContinuation : suspend () -> ScrollToBottomButtonState {
  override suspend fun invoke(): ScrollToBottomButtonState {
    return ScrollToBottomButtonState(null)
  }
}
