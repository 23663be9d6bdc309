/*
 * Saves one contact field (email or mobile number) of the current manager and returns the manager
 * as the server sends it back.
 */
package usecase

import com.dordavel.channel.desk.android.enumerate.ManagerProfileType
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

class UpdateMyManagerUseCase(private val managerRepository: ManagerRepository) {
    suspend fun update(channelId: String?, type: ManagerProfileType, value: String?): ManagerResponse =
        managerRepository.updateCustomAttribute(requireNotNull(channelId), type.key, value.orEmpty())
}
