/*
 * Pairs a thread's joined flag with its public flag.
 */
package channel.thread

data class ThreadVisibility(val isJoined: Boolean, val isPublic: Boolean)
