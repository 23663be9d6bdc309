/*
 * Derives a chat's visibility from an idle detail state: joined only when the manager ids contain
 * the user's id, and public unless the chat is a private Group.
 */
package app.presentation.group

import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.ChatDetailState
import app.group.GroupVisibility
import com.dordavel.channel.desk.android.model.loading.IdleState
import io.channel.desk.android.domain.model.Group

class GroupVisibilityState {
    suspend operator fun invoke(state: IdleState<ChatDetailState>): GroupVisibility {
        val chatState = state.value
        return GroupVisibility(
            isJoined = chatState.chat.managerIds?.contains(chatState.metadata.userId) == true,
            isPublic = chatState.chat.let { it as? Group }?.scope !== Group.Scope.Private
        )
    }
}
