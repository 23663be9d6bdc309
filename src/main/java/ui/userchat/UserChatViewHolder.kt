/*
 * One user chat row of the chat search results, on holder_user_chat. bind keeps the chat and the
 * item's listener, and a tap reports the chat to that listener, or to the adapter's listener when
 * the item carries none. The setters fill the unread badge, the assignee name, the channel medium
 * avatar, the title, last message and tags, and the time of the last update.
 */
package ui.userchat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.setTextColorRes
import app.medium.MediumIdentity
import app.userchat.holder.AbsUserChatHolder
import chat.UserChatListener
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.component.mondrian.tag.Tag
import com.dordavel.channel.desk.android.databinding.HolderUserChatBinding
import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat

class UserChatViewHolder(
    itemView: View,
    private val listener: UserChatListener,
) : AbsUserChatHolder<HolderUserChatBinding>(itemView) {

    companion object FACTORY {
        fun create(parent: ViewGroup, listener: UserChatListener): UserChatViewHolder {
            // The row is inflated with attachToRoot false, because the RecyclerView adds the view
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_user_chat, parent, false)
            return UserChatViewHolder(view, listener)
        }
    }

    /**
     * Both fields stay null until bind and again after onRecycled, and the click handler ignores
     * taps while boundChat is null.
     */
    private var boundChat: UserChat? = null
    private var itemListener: UserChatListener? = null

    init {
        // The handler is set once, and it reads the fields at tap time, so it always follows the
        // latest bind.
        binding.root.setOnClickListener {
            val userChat = boundChat ?: return@setOnClickListener
            (itemListener ?: listener).onUserChatChanged(userChat)
        }
    }

    fun bind(userChat: UserChat, chatSession: ChatSession?, listener: UserChatListener?) {
        // The null cast chooses the base class's three-argument bind with no medium. Passing a
        // null listener makes taps fall back to the constructor's listener.
        bind(userChat, chatSession, null as MediumIdentity?)
        boundChat = userChat
        itemListener = listener
    }

    override fun onRecycled() {
        // Clearing the chat and listener keeps a recycled holder from reporting a stale chat, and
        // the avatar is cleared of its image.
        super.onRecycled()
        boundChat = null
        itemListener = null
        binding.avatar.clear()
    }

    override fun setUnreadState(alert: Int, unread: Int, notResponded: Boolean) {
        // The badge shows only when unread is above zero. The not-responded icon needs both counts
        // at zero: alert 2, unread 0 hides both, while alert 0, unread 0 with notResponded true
        // shows the icon.
        binding.alert.visibility = if (unread > 0) View.VISIBLE else View.GONE
        if (unread > 0) binding.alert.updateBadges(alert, unread)
        binding.secondImage.visibility =
            if (alert == 0 && unread == 0 && notResponded) View.VISIBLE else View.GONE
    }

    override fun setManager(manager: Manager?) {
        // The icon and the subtitle both follow whether a manager is present, and a null manager
        // also empties the text.
        binding.firstImage.visibility = if (manager != null) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (manager != null) View.VISIBLE else View.GONE
        binding.subtitleText.text = manager?.getName()
    }

    override fun setChannelMedium(channelMedium: MediumIdentity?) {
        // The avatar is hidden first and shown only for an app medium with its icon URL, or for a
        // primitive medium that is not Native, with the messenger's image. Native hides both the
        // avatar and the icon.
        binding.iconImage.visibility = if (channelMedium == null) View.VISIBLE else View.GONE
        binding.avatar.visibility = View.GONE
        when (channelMedium) {
            is MediumIdentity.AppMedium -> binding.avatar.apply {
                visibility = View.VISIBLE
                setUrl(channelMedium.medium.iconUrl)
            }
            is MediumIdentity.PrimitiveMedium -> if (channelMedium.messenger != Messenger.Native) {
                binding.avatar.visibility = View.VISIBLE
                binding.avatar.setDefaultIcon(channelMedium.messenger.imageId, true)
            }
            null -> Unit
        }
    }

    override fun bindText(title: String?, subText: String?, messageColorId: Int, tags: List<String>, chatTags: Map<String, ChatTag>) {
        // A null title or subtext hides its view, and tags are set only when the list is
        // non-empty, so an empty list only hides the container.
        binding.titleText.visibility = if (title != null) View.VISIBLE else View.GONE
        binding.titleText.text = title
        binding.bodyText.setTextColorRes(messageColorId)
        binding.bodyText.visibility = if (subText != null) View.VISIBLE else View.GONE
        binding.bodyText.text = subText
        binding.tagContainer.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        if (tags.isNotEmpty()) binding.tagContainer.setTags(tags, chatTags, Tag.Size.XS)
    }

    override fun setTime(time: String) {
        // The time is shown as the caller passes it, with no formatting here.
        binding.timeText.text = time
    }
}
