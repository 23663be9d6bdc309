/*
 * Builds a thread's notification settings by loading the thread and taking its session. For a
 * manager session, it fetches that manager and combines the session's own watch setting with the
 * manager's default watch for the chat type. Any other session makes the Single fail.
 */
package app.thread.notification

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle
import app.thread2.ThreadNotificationSettingInfo
import repository.ManagerRepository
import repository.ThreadRepository

class GetThreadNotificationSettingUseCase(
    private val threadRepository: ThreadRepository,
    private val managerRepository: ManagerRepository
){

    fun getThreadNotificationSetting(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    ): Single<ThreadNotificationSettingInfo> {
        // rxSingle runs the suspending repository call and emits its result as a Single.
        return rxSingle {
            threadRepository.getThread(channelId, chatType, chatId, rootMessageId)
        }.map {
            it.session!!
        }.flatMap { session ->
            if (session.personType == "manager") {
                // Completes empty when the session has no person id
                rxMaybe {
                    session.personId?.let { personId ->
                        managerRepository.fetchManager(personId)
                    }
                }.toSingle().flatMap { manager ->
                    val watchType = when(chatType) {
                        // Only defaultWatchType follows the chat type: a UserChat thread takes
                        // defaultUserChatWatch, while watchType always stays the session's
                        // watch.
                        ChatType.DirectChat -> manager.defaultDirectChatWatch
                        ChatType.UserChat -> manager.defaultUserChatWatch
                        ChatType.Group -> manager.defaultGroupWatch
                    }

                    // An empty Maybe reaching toSingle makes the Single fail with
                    // NoSuchElementException, so a missing person id yields an error.
                    Single.just(ThreadNotificationSettingInfo(
                        watchType = session.watch,
                        defaultWatchType = watchType,
                        allMentionImportance = ImportanceLevel.fromApiValue(manager.defaultAllMentionImportant)
                    ))
                }
            } else {
                // The failure goes to the subscriber and no manager fetch is made.
                Single.error<ThreadNotificationSettingInfo>(IllegalStateException("session is not for manager"))
            }
        }
    }
}
