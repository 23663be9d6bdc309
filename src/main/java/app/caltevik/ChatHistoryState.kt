/*
 * Models the chat history screen as either a user with post logs or empty.
 */
package app.caltevik

import com.dordavel.channel.desk.android.model.api.PostLog
import io.channel.desk.android.domain.model.User

sealed interface ChatHistoryState {
    data class Exists(
        val postLogs: List<PostLog>,
        val user: User,
    ) : ChatHistoryState {
        /**
         * For example, six logs give four recent ones and `hasMorePostLogs` true.
         */
        val recentPostLogs = postLogs.take(4)
        val hasMorePostLogs = postLogs.count() > 4
    
        companion object
    }

    object Empty : ChatHistoryState
}
