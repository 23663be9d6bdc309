/*
 * Carries a thread id, its joined flag and an optional session.
 */
package app.thread5

import io.channel.desk.android.domain.model.ThreadSession

data class ThreadSessionUpdateResult(
    val threadId: String,
    val isJoined: Boolean,
    val threadSession: ThreadSession?,
)
