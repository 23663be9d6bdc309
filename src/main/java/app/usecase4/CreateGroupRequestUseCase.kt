/*
 * Exposes one operation that forwards a channel id, a c0_2 body and an optional section id to the
 * group repository's updateGroupSection call, wrapped in rxSingle.
 */
package app.usecase4

import com.dordavel.channel.desk.android.model.response.GroupResponse
import i11.c0_2
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.GroupRepository

class CreateGroupRequestUseCase(
    private val groupRepository: GroupRepository,
) {

    fun createGroup(
        channelId: String,
        body: c0_2,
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
