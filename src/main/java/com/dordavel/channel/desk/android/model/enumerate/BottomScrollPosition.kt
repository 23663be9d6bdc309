/*
 * Three named levels of nearness to the bottom of a scrolled view; no distance thresholds are
 * defined here.
 */
package com.dordavel.channel.desk.android.model.enumerate

enum class BottomScrollPosition {
  None,
  AlmostBottom,
  OnBottom,
}
