/*
 * Pulls a chat response's manager ids out as a set.
 */
package invite.chat

import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse

internal object ManagerIdsMapper : (StreamChatEntityResponse) -> Set<String> {

    /**
     * Duplicate ids collapse into one entry, and a null chat or id list gives an empty set.
     */
    override fun invoke(repo: StreamChatEntityResponse): Set<String> =
        repo.chat?.managerIds?.toSet() ?: emptySet()
}
