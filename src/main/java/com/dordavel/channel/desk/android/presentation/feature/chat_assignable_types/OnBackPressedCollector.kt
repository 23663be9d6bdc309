/*
 * Turns view model side-effect events into navigation by unwrapping each event and calling the
 * supplied callback for a back-navigation effect.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types

import app.error.Event2
import kotlinx.coroutines.flow.FlowCollector

internal class OnBackPressedCollector(
    private val onBackPressed: () -> Unit,
) : FlowCollector<Event2<ChatAutoAssignableTypesEvent>> {
    override suspend fun emit(value: Event2<ChatAutoAssignableTypesEvent>) {
        when (value.getIfNotHandled()) {
            ChatAutoAssignableTypesEvent.Saved -> onBackPressed()
            // A null result is ignored.
            null -> Unit
        }
    }
}
