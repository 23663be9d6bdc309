/*
 * Saves the defaultAllMentionImportant flag as the text true or false in a manager custom
 * attribute for the channel, completing once the write finishes and dropping its result.
 */
package app.manager.notification

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class UpdateDefaultAllMentionImportantUseCase(
    private val managerRepository: ManagerRepository
) {
    fun updateDefaultAllMentionImportant(
        channelId: String,
        isEnable: Boolean
    ): Completable = rxSingle {
        managerRepository.updateCustomAttribute(
            channelId = channelId,
            key = "defaultAllMentionImportant",
            value = "$isEnable"
        )
    }.ignoreElement()
}
