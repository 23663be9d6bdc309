/*
 * Display state of an element: visible, disabled or hidden.
 */
package com.dordavel.channel.desk.android.enumerate

enum class State {
  Visible,
  Disabled,
  Hidden
}
