/*
 * Picks the bot, user or manager repository by the type string and fetches the Person by id from
 * it.
 */
package usecase

import io.channel.desk.android.domain.model.Person
import repository.BotRepository
import repository.ManagerRepository
import repository.UserRepository

class GetPersonUseCase(
    private val botRepository: BotRepository,
    private val managerRepository: ManagerRepository,
    private val userRepository: UserRepository,
) {
    suspend fun getPerson(personType: String?, personId: String?): Person? {
        // Exact, case-sensitive match; a null type or id, or any other type, yields null with no lookup.
        return when (personType) {
            "bot" -> botRepository.getBot(personId ?: return null)
            "user" -> userRepository.getUserById(personId ?: return null)
            "manager" -> managerRepository.fetchManager(personId ?: return null)
            else -> null
        }
    }
}
