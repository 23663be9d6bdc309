/*
 * Fetches a manager by id, returning the repository's nullable result as is.
 */
package app.messages

import io.channel.desk.android.domain.model.Manager

import repository.ManagerRepository

class GetManagerUseCase(private val managerRepository: ManagerRepository) {
    suspend fun getManager(managerId: String): Manager? = managerRepository.fetchManager(managerId)
}
