/*
 * Plain holder implementing RepositoryScope with one constructor property per repository and no
 * behavior of its own.
 */
package app.messages

import repository.BillSettingRepository
import repository.BotRepository
import repository.ChannelRepository
import repository.FrontAlfRepository
import repository.ManagerRepository
import repository.MessageRepository
import repository.OperatorStatusRepository
import repository.TeamRepository
import repository.UserRepository
import repository.WorkflowRepository

/**
 * The constructor order differs from the interface's declaration order, so positional callers must
 * follow this list; because all ten repositories have distinct types, a swapped argument fails to
 * compile rather than binding silently.
 */
internal class DefaultRepositoryScope(
    override val managerRepository: ManagerRepository,
    override val userRepository: UserRepository,
    override val botRepository: BotRepository,
    override val channelRepository: ChannelRepository,
    override val billSettingRepository: BillSettingRepository,
    override val messageRepository: MessageRepository,
    override val teamRepository: TeamRepository,
    override val workflowRepository: WorkflowRepository,
    override val operatorStatusRepository: OperatorStatusRepository,
    override val frontAlfRepository: FrontAlfRepository
): RepositoryScope
