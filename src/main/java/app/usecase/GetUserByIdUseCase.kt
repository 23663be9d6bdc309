/*
 * Fetches a user by id by handing the id straight to the repository, returning null when it does.
 */
package app.usecase

import io.channel.desk.android.domain.model.User
import repository.UserRepository

class GetUserByIdUseCase(private val userRepository: UserRepository) {

    suspend fun fetchUserById(
        id: String
    ): User? {
        return userRepository.getUserById(id)
    }
}
