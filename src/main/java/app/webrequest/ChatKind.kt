/*
 * Looks up a ChatKind by its string value; null or unmatched input yields null.
 */
package app.webrequest

enum class ChatKind(val value: String) {
    Chat("chat");

    companion object {
        fun fromValue(value: String?): ChatKind? {
            return ChatKind.values().find { it.value == value }
        }
    }
}
