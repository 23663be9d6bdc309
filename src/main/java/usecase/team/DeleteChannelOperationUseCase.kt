/*
 * Deletes a channel operation from a team through the repository, passing the ids by name and
 * returning whatever that call returns.
 */
package usecase.team

import repository.TeamRepository

class DeleteChannelOperationUseCase(
  private val teamRepository: TeamRepository,
) {

  suspend operator fun invoke(
    channelId: String,
    teamId: String,
    channelOperationId: String,
  ) = teamRepository.deleteChannelOperation(
    channelId = channelId,
    teamId = teamId,
    channelOperationId = channelOperationId,
  )
}
