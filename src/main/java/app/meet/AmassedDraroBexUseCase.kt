/*
 * Builds a name-sorted list of the people recorded in a message's meet data. It reads typed id
 * strings from the message that the message repository call returns and splits them by type. It
 * then fetches them from the manager, user and bot repositories and merges the results into one
 * list of Person.
 */
package app.meet

import app.compare.ComparisonUtils
import com.dordavel.channel.desk.android.model.entity.person.name
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Person
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import repository.BotRepository
import repository.ManagerRepository
import repository.MessageRepository
import repository.UserRepository

class AmassedDraroBexUseCase(
    private val messageRepository: MessageRepository,
    private val managerRepository: ManagerRepository,
    private val userRepository: UserRepository,
    private val botRepository: BotRepository
) {
    suspend fun loadAmassedParticipants(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): List<Person> {
        // A null meet or a null amassed list yields empty id lists, so each repository is then
        // called with an empty list.
        val message = messageRepository.getMessageResponse(channelId, chatType, chatId, messageId).message
        // Entries look like "<type>-<id>"; group the ids by their type prefix
        val identifiers = message.meet?.amassedPersons.orEmpty().groupBy(
            { it.substringBefore("-") },
            { it.substringAfter("-") }
        )
        // The key is the text before the first "-", so "user-a-b" gives the id "a-b". An entry
        // with no "-" uses the whole string as both key and id, and it is dropped unless it equals
        // one of the three keys read here.
        val managerIds = identifiers["manager"].orEmpty()
        val userIds = identifiers["user"].orEmpty()
        val botIds = identifiers["bot"].orEmpty()

        // Each lookup is started in its own scope, which waits for it to finish
        val managersDeferred = coroutineScope {
            async {
                managerRepository.getManagersByIds(managerIds)
            }
        }
        val usersDeferred = coroutineScope {
            async {
                userRepository.getUsersByIds(userIds)
            }
        }
        val botsDeferred = coroutineScope {
            async {
                botRepository.getBotsByIds(botIds)
            }
        }
        val managers: List<Manager> = managersDeferred.await()
        val users: List<User> = usersDeferred.await()
        val bots: List<Bot> = botsDeferred.await()

        val allList = mutableListOf<Person>()
        allList.addAll(managers)
        allList.addAll(users)
        allList.addAll(bots)
        // sortedWith is stable, so people with equal names keep the merge order: managers, then
        // users, then bots.
        return allList.sortedWith(::compareByName)
    }

    private fun compareByName(
        left: Person,
        right: Person
    ): Int {
        return ComparisonUtils.compareStrings(
            left.name,
            right.name
        )
    }
}
