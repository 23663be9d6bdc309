/*
 * One-shot effects of the chat section icon screen: the icon picked, by name, to hand back to the
 * caller as the activity result.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

sealed interface ZenmeZoState {
    data class EmitEvent(val icon: String) : ZenmeZoState
}
