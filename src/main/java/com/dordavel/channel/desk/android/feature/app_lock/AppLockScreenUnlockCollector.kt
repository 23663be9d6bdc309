/*
 * Turns view-model lock events into the unlock callback, acting only on UnlockSuccess.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import app.error.Event2
import kotlinx.coroutines.flow.FlowCollector

internal class AppLockScreenUnlockCollector(
    private val onUnlock: () -> Unit
) : FlowCollector<Event2<AppLockEvent>> {

    override suspend fun emit(value: Event2<AppLockEvent>) {
        // A null from ifNotHandled skips the event.
        value.ifNotHandled?.let { event ->
            when(event) {
                is AppLockEvent.UnlockSuccess -> {
                    onUnlock()
                }
            }
        }
    }
}
