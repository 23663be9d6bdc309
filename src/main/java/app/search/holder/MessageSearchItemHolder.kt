/*
 * Binds one message search hit to a result row. bind stores the hit's channel, chat and message
 * ids for clicks and subscribes to the chat's name. It loads the sender's avatar and name in the
 * view scope and fills the blocked icon, time and searched text. A click reports the stored ids,
 * so it does nothing until bind has run. onRecycled clears the avatar and the asynchronously
 * filled texts, so a reused row shows no stale chat or sender.
 */
package app.search.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chatname.ChatNameFlowUseCase as ChatEventHandler
import app.di3.AppComponent
import app.extensions.addToWithAction
import app.extensions.ifTrue
import usecase.GetPersonUseCase as PersonRepository
import app.recycler.BaseViewHolder2
import app.valratra.subscribeFlowable
import app.util2.DateFormatType
import app.util2.ResUtils2
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.databinding.ItemSearchMessageBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.api.Hit
import com.dordavel.channel.desk.android.model.entity.person.name
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.entrypoint.EntryPoints
import kotlinx.coroutines.rx3.asFlowable

internal class MessageSearchItemHolder(
    itemView: View,
    private val onItemClick: (String?, ChatType?, String?, String?, String?) -> Unit
) : BaseViewHolder2<ItemSearchMessageBinding>(itemView) {
    private val entryPoint: AppComponent = EntryPoints.fromContext(context, AppComponent::class.java)
    private val chatService: ChatEventHandler = entryPoint.eventBus()
    private val personRepository: PersonRepository = entryPoint.chatEventHandler()
    /**
     * Set by bind and null until then, so a click before the first bind is ignored.
     */
    private var message: Message? = null
    private var channelId: String? = null
    private var chatType: ChatType? = null
    private var chatId: String? = null
    private var hit: Hit? = null

    init {
        binding.content.setOnClickListener { onItemClick(it) }
    }

    /**
     * Sends channelId, chatType, chatId, the root message id and the message id. For a
     * ThreadBroadcasted message the root id is dropped: a rootMessageId of "r1" with that view
     * type passes null, and any other view type passes "r1".
     */
    private fun onItemClick(view: View) = message?.let { message ->
        this.onItemClick(
            channelId,
            chatType,
            chatId,
            message.rootMessageId.takeIf { message.viewType != MessageViewType.ThreadBroadcasted },
            message.id
        )
    }

    private fun bindChatName(chatName: NonNullBundle<String>) {
        binding.detailText.text = chatName.value
    }

    private fun bindPerson(personType: String?, personId: String?) {
        getScope().launch {
            // With no personId, the avatar and badge stay as onRecycled left them; a null person
            // still gets the default name.
            if (personId == null) return@launch
            personRepository.getPerson(personType, personId).let {
                binding.avatar.setProfile(it)
                binding.badgeText.text = it?.name ?: ResUtils2.getUnknownString()
            }
        }
    }

    fun bind(hit: Hit, chat: Chat?, user: User?) {
        this.hit = hit
        this.channelId = hit.source?.channelId
        this.message = hit.source
        this.chatId = this.message?.chatId
        this.chatType = this.message?.chatType
        // Each chat name update is wrapped in NonNullBundle and written to detailText; a chat with
        // no name leaves the text as it is. The subscription is tied to this holder under
        // Action.BindChat.
        chatService.resolveName(chat).filterNotNull().mapNonNull().asFlowable().subscribeFlowable {
            bindChatName(it)
        }.addToWithAction(this, Action.BindChat)
        // Only bot messages show nameText; manager, other and null person types hide it.
        when (this.message?.personType) {
            "manager" -> {
                binding.nameText.visibility = View.GONE
            }
            "bot" -> {
                binding.nameText.visibility = View.VISIBLE
            }
            else -> {
                binding.nameText.visibility = View.GONE
            }
        }
        bindPerson(this.message?.personType, this.message?.personId)
        // The icon shows only for a UserChat whose user is blocked; a null user hides it.
        binding.icon.visibility = ifTrue(chat is UserChat && user?.blocked == true, View.VISIBLE, View.GONE)
        binding.timeText.text = TimeUtils2.formatDateAndTimeInApp(this.message?.createdAt, DateFormatType.Iso)
        binding.messageText.text = hit.searchedText
    }

    /**
     * Resets the avatar and the texts filled by async bind steps, so a recycled row starts blank.
     */
    override fun onRecycled() {
        binding.avatar.clear()
        binding.detailText.text = null
        binding.badgeText.text = null
    }

    /**
     * Wraps each emitted chat name in NonNullBundle before it reaches bindChatName.
     */
    private fun Flow<String>.mapNonNull() = map { NonNullBundle(it) }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClick: (String?, ChatType?, String?, String?, String?) -> Unit
        ): MessageSearchItemHolder {
            return MessageSearchItemHolder(
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_message,
                    parent,
                    false
                ),
                onItemClick = onItemClick,
            )
        }
    }
}
