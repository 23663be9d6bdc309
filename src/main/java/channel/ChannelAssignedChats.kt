/*
 * Per-channel chat and meeting counts checked against an auto-assign capacity.
 */
package channel

data class ChannelAssignedChats(
    val id: String,
    val avatarUrl: String,
    val name: String,
    val chatCount: Int,
    val meetCount: Int,
    val autoAssignCapacity: Int,
) {
    /**
     * Reached at equality: 5 chats with capacity 5 is true.
     */
    val isCapacityReached get() = chatCount >= autoAssignCapacity
    val hasMeetings get() = meetCount > 0
}
