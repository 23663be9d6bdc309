package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition

/**
 * Joins whether a next page exists and the bottom scroll position into one Pair, Boolean first, so
 * a single value carries both.
 */
object ScrollPositionPairContinuation : suspend (Boolean, BottomScrollPosition) -> Pair<Boolean, BottomScrollPosition> {
  override suspend fun invoke(hasNext: Boolean, scrollPosition: BottomScrollPosition): Pair<Boolean, BottomScrollPosition> {
    return hasNext to scrollPosition
  }
}
