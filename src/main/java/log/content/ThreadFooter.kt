/*
 * A single, always-visible list item with a fixed key and a very late creation time.
 */
package log.content

object ThreadFooter : MessageItem2 {
    override val key: String
        get() = "threadFooter"
    override val createdAt: Long
        get() = Long.MAX_VALUE / 2
    override val isHidden: Boolean
        get() = false
}
