/*
 * One session change: target thread id, joined flag, and the session, which is null after a
 * delete.
 */
package app.thread5

import io.channel.desk.android.domain.model.ThreadSession

data class ThreadSessionUpdateResult(
    val threadId: String,
    val isJoined: Boolean,
    val threadSession: ThreadSession?,
)
