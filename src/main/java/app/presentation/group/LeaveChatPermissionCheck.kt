/*
 * Decides what to send on a permission sink when the user has not joined a chat: null for a
 * private chat, or a TeamChatRead request when a public chat's role permission falls short or the
 * check fails.
 */
package app.presentation.group

import app.group.ChatKey
import app.group.GroupVisibility
import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.SendChannel

class LeaveChatPermissionCheck(
    private val sink: SendChannel<Permission.Action?>,
    private val viewModel: GroupViewModel,
    private val chatKey: ChatKey
) {
    suspend operator fun invoke(visibility: GroupVisibility) {
        if (visibility.isJoined) return
        // Cancellation is rethrown; any other failure ends in a TeamChatRead request.
        val canReadTeamChat = try {
            if (!visibility.isPublic) {
                sink.send(null)
            } else {
                val permission = viewModel.getMyRolePermissionUseCase(
                    channelId = chatKey.channelId,
                    action = Permission.Action.TeamChatRead
                )
                // A missing permission or any scope other than All counts as lacking read access;
                // for example, a null permission sends TeamChatRead.
                if (permission?.scope != Permission.Scope.All) {
                    sink.send(Permission.Action.TeamChatRead)
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure in either branch, including a failed send of null, ends here with a
        // TeamChatRead request.
        if (canReadTeamChat.exceptionOrNull() != null) {
            sink.send(Permission.Action.TeamChatRead)
        }
    }
}
