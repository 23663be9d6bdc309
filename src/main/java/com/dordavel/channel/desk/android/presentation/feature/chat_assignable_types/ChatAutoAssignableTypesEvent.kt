/*
 * One-off outcomes the view model emits to the screen.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types

sealed interface ChatAutoAssignableTypesEvent {

    object Saved : ChatAutoAssignableTypesEvent

}
