/*
 * Pairs an UploadProcessItem with a coroutine Job and forwards every Job member to it by
 * delegation.
 */
package repository

import kotlinx.coroutines.Job

internal data class UploadingProcessJob(
    val uploadProcess: UploadProcessItem,
    private val job: Job
) : Job by job
