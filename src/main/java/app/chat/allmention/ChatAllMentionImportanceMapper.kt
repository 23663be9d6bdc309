/*
 * Turns a chat entity response into an ImportanceLevel taken from its session's all-mention value.
 */
package app.chat.allmention

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse

internal object ChatAllMentionImportanceMapper {
  operator fun invoke(repo: StreamChatEntityResponse): ImportanceLevel =
    ImportanceLevel.fromApiValue(repo.session?.allMentionImportant)
}
