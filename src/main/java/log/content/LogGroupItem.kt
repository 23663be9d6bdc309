/*
 * Wraps two or more log items as a single message item. Its key, creation time and hidden state
 * all come from the last log in the list.
 */
package log.content

internal class LogGroupItem private constructor(private val logs: List<LogItem>) :
    MessageItem2, LogItemBase {

    /**
     * Calling last() cannot fail here, because create only builds a group from at least two logs.
     */
    val latest = logs.last()
    val size = logs.size

    override val key: String get() = latest.key

    override val createdAt: Long get() = latest.createdAt

    override val isHidden: Boolean get() = latest.isHidden

    /**
     * The hash comes from the logs list alone, matching equals, so two groups with equal logs
     * compare and hash the same.
     */
    override fun hashCode(): Int {
        return logs.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogGroupItem) return false

        if (logs != other.logs) return false

        return true
    }

    override fun toString(): String = "LogGroupItem(logs=$logs)"

    companion object {
        /**
         * Returns null for fewer than two logs, so an empty or single log is never wrapped as a
         * group.
         */
        fun create(logs: List<LogItem>): LogGroupItem? {
            return if (logs.size < 2) {
                null
            } else {
                LogGroupItem(
                    logs = logs
                )
            }
        }
    }
}
