/*
 * Exposes one operation that forwards a channel id, a RequestBody body and an optional section id to the
 * group repository's updateGroupSection call, wrapped in rxSingle.
 */
package app.usecase4

import com.dordavel.channel.desk.android.model.response.GroupResponse
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.GroupRepository

class CreateGroupRequestUseCase(
    private val groupRepository: GroupRepository,
) {

    fun createGroup(
        channelId: String,
        body: RequestBody,
        sectionId: String?,
    ): Single<GroupResponse> =
        rxSingle {
            // sectionId is passed through unchanged, including null.
            groupRepository.updateGroupSection(
                channelId,
                body,
                sectionId,
            )
        }
}
