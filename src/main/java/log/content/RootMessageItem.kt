/*
 * Marks message items that derive from an origin message and report themselves hidden unless an
 * implementer overrides isHidden.
 */
package log.content

sealed interface RootMessageItem : MessageItem2 {
    override val isHidden: Boolean
        get() = true

    val rootMessageId: String?

    val originMessageId: String
}
