/*
 * Typing entry for one sender: avatar, start time and its coroutine Job.
 */
package app.chat2

import kotlinx.coroutines.Job

internal data class TypingMetadata(
    val avatarUrl: String?,
    val startAt: Long,
    val job: Job,
)
