/*
 * The first page of a contact's post logs (messages sent to a mobile number), newest first, with
 * the cursor for the next page when the server gives one.
 */
package usecase

import app.postlog.PostLogInfo
import app.postlog.PostLogPagination
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.PostLogRepository

class GetInitialPostLogHistoriesRequestUseCase(
    private val postLogRepository: PostLogRepository,
) {
    fun request(
        channelId: String,
        postLogContactType: PostLogContactType,
        contactKey: String,
        limit: Int,
    ): Single<PostLogInfo> = rxSingle {
        val response = postLogRepository.getPostLogs(channelId, postLogContactType.type, contactKey, null, limit)
        PostLogInfo(
            entries = response.postLogs.orEmpty(),
            pagination = response.next?.let { PostLogPagination(channelId, postLogContactType, contactKey, it) },
        )
    }
}
