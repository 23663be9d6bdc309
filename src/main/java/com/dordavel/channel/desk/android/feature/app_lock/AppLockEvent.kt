/*
 * A closed set of app lock events with a single data-free member, UnlockSuccess.
 */
package com.dordavel.channel.desk.android.feature.app_lock

sealed interface AppLockEvent {
  data object UnlockSuccess : AppLockEvent
}
