/*
 * Load status values: in progress, failed, idle, or loaded with nothing to show.
 */
package com.dordavel.channel.desk.android.enumerate

enum class LoadState {
  Loading,
  Error,
  Idle,
  Empty
}
