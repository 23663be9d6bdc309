/*
 * Common shape of list items: a hidden flag, a creation time and a key.
 */
package log.content

sealed interface MessageItem2 {
    val isHidden: Boolean
    val createdAt: Long
    val key: String
}
