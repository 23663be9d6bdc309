/*
 * The page of post logs after the given cursor, with the cursor for the page after it when the
 * server gives one.
 */
package usecase

import app.postlog.PostLogInfo
import app.postlog.PostLogPagination
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.PostLogRepository

class GetNextPostLogHistoriesRequestUseCase(
    private val postLogRepository: PostLogRepository,
) {
    fun request(pagination: PostLogPagination, limit: Int): Single<PostLogInfo> = rxSingle {
        val response = postLogRepository.getPostLogs(
            pagination.channelId,
            pagination.postLogContactType.type,
            pagination.contactKey,
            pagination.next,
            limit,
        )
        PostLogInfo(
            entries = response.postLogs.orEmpty(),
            pagination = response.next?.let { pagination.copy(next = it) },
        )
    }
}
