/*
 * Saves a manager's meet alert sound as a custom attribute through the repository and hands back
 * the call wrapped in n_2 and c_2.
 */
package app.manager.meetsound

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import iv0.c_2
import repository.ManagerRepository
import s01.n_2

class UpdateMeetAlertSoundUseCase(
    private val managerRepository: ManagerRepository
) {

    operator fun invoke(
        channelId: String,
        meetAlertSound: MeetAlertSound
    ): c_2 {
        return n_2.c<ManagerResponse> {
            // The value goes under the fixed key "meetAlertSound", with channelId as the entity
            // id.
            managerRepository.updateCustomAttribute(
                entityId = channelId,
                key = "meetAlertSound",
                value = meetAlertSound.serialNameOrNull() ?: "_Unknown"
            )
        }.k()
    }
}
