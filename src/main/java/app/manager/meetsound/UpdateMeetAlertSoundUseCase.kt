/*
 * Saves a manager's meet alert sound as a custom attribute through the repository and hands back
 * the call wrapped in rxSingle and Completable.
 */
package app.manager.meetsound

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class UpdateMeetAlertSoundUseCase(
    private val managerRepository: ManagerRepository
) {

    operator fun invoke(
        channelId: String,
        meetAlertSound: MeetAlertSound
    ): Completable {
        return rxSingle<ManagerResponse> {
            // The value goes under the fixed key "meetAlertSound", with channelId as the entity
            // id.
            managerRepository.updateCustomAttribute(
                channelId = channelId,
                key = "meetAlertSound",
                value = meetAlertSound.serialNameOrNull() ?: "_Unknown"
            )
        }.ignoreElement()
    }
}
