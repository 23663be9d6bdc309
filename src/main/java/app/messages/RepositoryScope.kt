/*
 * Bundles the repositories that message handling needs into one interface, so event and reference
 * data scopes can take it whole and forward it with Kotlin's by delegation.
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
 * Every property is read-only and has no default, so each implementer must supply all ten
 * repositories.
 */
interface RepositoryScope {
    val operatorStatusRepository: OperatorStatusRepository
    val managerRepository: ManagerRepository
    val teamRepository: TeamRepository
    val messageRepository: MessageRepository
    val billSettingRepository: BillSettingRepository
    val frontAlfRepository: FrontAlfRepository
    val workflowRepository: WorkflowRepository
    val botRepository: BotRepository
    val userRepository: UserRepository
    val channelRepository: ChannelRepository
}
