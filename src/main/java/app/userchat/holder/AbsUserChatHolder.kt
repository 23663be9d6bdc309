/*
 * Base of the rows that show one user chat. bind hands the row's parts to the subclass's setters:
 * the session's alert and unread counts, the channel medium, the chat's title and description with
 * its tags, and the time it was last updated. The chat alone names no manager, no chat-tag details
 * and no unanswered state, so setManager gets null, notResponded false and bindText an empty tag
 * map; no session means no counts.
 */
package app.userchat.holder

import android.view.View
import androidx.viewbinding.ViewBinding
import app.medium.MediumIdentity
import app.recycler.BaseViewHolder2
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.R
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat

abstract class AbsUserChatHolder<T : ViewBinding>(itemView: View) : BaseViewHolder2<T>(itemView) {

    open fun bind(userChat: UserChat, chatSession: ChatSession?, channelMedium: MediumIdentity?) {
        setUnreadState(chatSession?.alert ?: 0, chatSession?.unread ?: 0, false)
        setManager(null)
        setChannelMedium(channelMedium)
        bindText(userChat.title, userChat.description, R.color.textNormal, userChat.tags.orEmpty(), emptyMap())
        setTime(TimeUtils2.formatTimeAgo(userChat.updatedAt, false))
    }

    public override fun onRecycled() {}

    abstract fun setUnreadState(alert: Int, unread: Int, notResponded: Boolean)

    abstract fun setManager(manager: Manager?)

    abstract fun setChannelMedium(channelMedium: MediumIdentity?)

    abstract fun bindText(title: String?, subText: String?, messageColorId: Int, tags: List<String>, chatTags: Map<String, ChatTag>)

    abstract fun setTime(time: String)
}
