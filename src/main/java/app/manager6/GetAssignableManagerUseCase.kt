/*
 * Passes the list of assignable user chat types for one manager of a channel to the repository's
 * updateAssignableChatTypes and hands back the ManagerResponse it returns, suspending until then.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import repository.ManagerRepository

class GetAssignableManagerUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun getAssignableManager(
    channelId: String,
    managerId: String,
    assignableUserChatTypes: List<AssignableUserChatType>,
  ): ManagerResponse {
    return managerRepository.updateAssignableChatTypes(channelId, managerId, assignableUserChatTypes)
  }
}
