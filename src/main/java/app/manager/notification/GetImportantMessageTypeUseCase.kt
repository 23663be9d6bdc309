/*
 * Fetches a manager as an Rx Single and maps its two notification flags into an
 * ImportantMessageDefinition.
 */
package app.manager.notification

import app.message3.ImportantMessageDefinition
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import repository.ManagerRepository

class GetImportantMessageTypeUseCase(
    private val managerRepository: ManagerRepository
) {
    fun fetchImportantMessageType(
        managerId: String
    ): Single<ImportantMessageDefinition> = rxMaybe {
        // A null manager leaves the Maybe empty, so toSingle fails with NoSuchElementException.
        managerRepository.fetchManager(managerId)
    }.map {
        it.toNotificationSetting()
    }.toSingle()

    /**
     * Unset (null) flags default to true, marking them important.
     */
    private fun Manager.toNotificationSetting(): ImportantMessageDefinition = ImportantMessageDefinition(
        allMention = defaultAllMentionImportant ?: true,
        userMessage = userMessageImportant ?: true
    )
}
