/*
 * Counts the groups a channel lets users join. It fetches them with a null second argument and
 * returns only the list size.
 */
package app.team

import repository.GroupRepository

class JoinableGroupsCountUseCase(
    private val groupRepository: GroupRepository
) {
    suspend operator fun invoke(channelId: String): Int {
        val fetched = groupRepository.getJoinableGroups(channelId, null)
        return fetched.groups.size
    }
}
