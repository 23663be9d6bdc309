/*
 * Counterpart of BottomScrollPosition for the top edge: no position, near the top, or at it.
 */
package com.dordavel.channel.desk.android.model.enumerate

enum class TopScrollPosition {
  None,
  AlmostTop,
  OnTop,
}
