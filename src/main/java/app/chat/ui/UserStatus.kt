/*
 * Holds a user's status as either an emoji name or an avatar URL with online and do-not-disturb
 * flags, exposed through getters. These are plain classes, so two statuses are equal only if they
 * are the same instance.
 */
package app.chat.ui

sealed interface UserStatus {
    class EmojiStatus(private val emojiName: String) : UserStatus {
        fun getEmojiName(): String {
            return emojiName
        }
    }

    class AvatarStatus(
        private val avatarUrl: String,
        private val isOnline: Boolean,
        private val isDoNotDisturb: Boolean,
    ) : UserStatus {
        fun getAvatarUrl(): String {
            return avatarUrl
        }

        fun isOnline(): Boolean {
            return isOnline
        }

        fun isDoNotDisturb(): Boolean {
            return isDoNotDisturb
        }
    }
}
