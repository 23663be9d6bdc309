/*
 * Selects whether the scroll button shows a plain arrow or an avatar.
 */
package chat.view

sealed interface AvatarState {
    object Empty : AvatarState
    data class Avatar(
        val avatarUrl: String,
    ): AvatarState
}
