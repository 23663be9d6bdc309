/*
 * Runs the participants screen for one user chat. It loads the chat by channel and chat id, hands
 * the chat to addParticipants and reports the participant count and any error to the view. It also
 * sends remove-participant and leave-chat requests, hiding progress when they complete and showing
 * an error when they fail. A ChatBus event for the same user chat re-applies that chat, so list
 * updates come from either the fetch or the bus. List contents reach the adapter through setItems.
 */
package app.participants

import android.content.Context
import app.di3.AppComponent
import app.chat.participants.ParticipantsListener
import app.extensions.addTo
import app.extensions.addToWithAction
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.subscribeCompletable
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.event.ChatBus
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import managerlist.ItemListContract
import managerlist.ManagerCountView
import managerlist.ManagerListView
import app.manager.list.ManagerOnlineItem
import kotlinx.coroutines.rx3.rxCompletable
import dagger.hilt.android.EntryPointAccessors

class ParticipantsPresenter(
    private val view: ManagerCountView,
    private val adapterModel: ItemListContract,
    override val channelId: String?,
    private val chatId: String?
) : ScopedDisposablePresenter(), ManagerListView, ParticipantsListener {
    private val context: Context = view.getBaseContext()

    override val managerIds = arrayListOf<String>()

    /**
     * Each of these lazy values is resolved on first use, so nothing is looked up until a request
     * needs it.
     */
    private val chatRepository by lazy { EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java) }
    private val lazyParticipantsApi by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, DocumentApiProvider::class.java).getServiceClient()
    }
    private val lazyUserChatApi by lazy { chatRepository.chatRepository() }

    /**
     * Sends a request that removes the given manager's id from this user chat; the subscription is
     * registered under Action.RemoveParticipants.
     */
    override fun showManager(manager: Manager) {
        view.dismissKeyboard()

        rxCompletable {
            lazyParticipantsApi.removeManagerFromChat(channelId!!, ChatType.UserChat.toUrl(), chatId!!, listOf(manager.id))
        }
            .onCompleteCompletable { view.hideProgress() }
            .onError {
                view.showChannelError(it)
            }
            .subscribe()
            .addToWithAction(this, Action.RemoveParticipants)
    }

    /**
     * Sends a leave-chat request for this user chat; on success the view finishes with result code
     * 7.
     */
    override fun showManagerDetail(manager: Manager) {
        view.dismissKeyboard()

        rxCompletable {
            lazyParticipantsApi.leaveChat(channelId!!, ChatType.UserChat.toUrl(), chatId!!)
        }
            .onCompleteCompletable { view.hideProgress() }
            .onError { view.showChannelError(it) }
            // 7 is the result code reported after leaving the chat
            .subscribe { view.finish(7) }
            .addTo(this)
    }

    override fun refresh() {
        // Without both ids there is no chat to load, so the call returns before touching the
        // keyboard or progress.
        if (channelId == null || chatId == null) return

        view.dismissKeyboard()

        presenterScope.launch(renewJob(Action.FetchChat)) {
            val result = try {
                Result.success(lazyParticipantsApi.getUserChat(channelId, chatId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { response ->
                val userChat = response.userChat
                applyChat(userChat)

                // A null managerIds list counts as zero participants.
                view.showCount(userChat.managerIds?.size ?: 0)
            }.onFailure {
                if (it is CancellationException) {
                    throw it
                }

                view.showChannelError(ChannelError.newInstance(it))
            }

            // Runs after either branch, so progress is hidden after success and after a
            // non-cancellation failure.
            view.hideProgress()
        }
    }

    private fun applyChat(chat: Chat) {
        addParticipants(chat)
    }

    override fun showState(obj: Any) {
        when (obj) {
            is ChatBus -> {
                // Only events for this same user chat are applied; events for other chats are
                // ignored.
                if (obj.chat.`is`(channelId, ChatType.UserChat, chatId) && obj.chat is UserChat) {
                    applyChat(obj.chat)
                }
            }
        }
    }

    /**
     * Reads the count through ItemListContract rather than tracking it here.
     */
    override fun getSelectedIndex(): Int = adapterModel.getItemCount2()

    override fun setItems(items: List<ManagerOnlineItem>) = adapterModel.showItems(items)
}
