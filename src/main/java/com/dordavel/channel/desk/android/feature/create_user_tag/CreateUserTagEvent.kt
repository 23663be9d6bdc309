/*
 * Sealed events for the create-user-tag flow: open the color dialog with a preselected color, or
 * finish with a result.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag

import io.channel.bezier.component.Tag

sealed interface CreateUserTagEvent {
    data class ShowTagColorSelectDialog(val defaultColor: Tag.ChatTagColor) : CreateUserTagEvent
    data class Finish(val isCompleted: Boolean, val resultTag: String) : CreateUserTagEvent
}
