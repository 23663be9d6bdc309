/*
 * Pairs a channel id with a myManagerId value.
 */
package app.thread

data class ThreadsMetadata(
    val channelId: String,
    val myManagerId: String
)
