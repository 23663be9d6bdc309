/*
 * Exposes one operation that forwards a channel id, a c0_2 body and an optional section id to the
 * group repository's updateGroupSection call, wrapped in c.
 */
package app.usecase4

import com.dordavel.channel.desk.android.model.response.GroupResponse
import i11.c0_2
import iv0.u_2
import repository.GroupRepository
import s01.c

class CreateGroupRequestUseCase(
    private val groupRepository: GroupRepository,
) {

    fun createGroup(
        channelId: String,
        body: c0_2,
        sectionId: String?,
    ): u_2<GroupResponse> =
        c {
            // sectionId is passed through unchanged, including null.
            groupRepository.updateGroupSection(
                channelId,
                body,
                sectionId,
            )
        }
}
