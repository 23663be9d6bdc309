/*
 * Allows leaving only when the visibility marks the chat public.
 */
package app.presentation.group

import app.group.GroupVisibility

class LeaveChatAllowedMapper {
    suspend operator fun invoke(
        visibility: GroupVisibility
    ) = visibility.isPublic
}
