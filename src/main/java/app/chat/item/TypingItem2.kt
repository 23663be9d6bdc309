/*
 * Holds the avatar for a typing indicator; toString labels it TypingItem.
 */
package app.chat.item

data class TypingItem2(val avatarUrl: String?) {
    override fun toString(): String = "TypingItem(avatarUrl=$avatarUrl)"
}
