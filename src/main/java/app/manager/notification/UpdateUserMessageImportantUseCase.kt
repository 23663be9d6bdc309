/*
 * Saves the userMessageImportant flag as the text true or false in a manager custom attribute for
 * the channel, completing once the write finishes and dropping its result.
 */
package app.manager.notification

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class UpdateUserMessageImportantUseCase(
    private val managerRepository: ManagerRepository
) {
    fun updateUserMessageImportant(
        channelId: String,
        isEnabled: Boolean
    ): Completable = rxSingle {
        managerRepository.updateCustomAttribute(
            channelId = channelId,
            key = "userMessageImportant",
            value = "$isEnabled"
        )
    }.ignoreElement()
}
