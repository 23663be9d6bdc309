/*
 * Drives a thread detail screen. On construction it joins the chat when both channel and chat ids
 * are present. A Ready channel event makes it fetch the thread once, hand the chat and root
 * message to the view, and wrap that work in progress calls. Later message-bus events are filtered
 * to the same root message and their thread is passed on, while loaded participant items fill the
 * adapter and closing clears it. Repositories are created lazily, so nothing is resolved from the
 * application component until first use.
 */
package feature.threaddetail

import adapter.AdapterModel
import app.chat2.JoinChatUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.event.MessageBus
import app.di3.AppComponent
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Thread
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.chat.listener.ChannelEventListener
import app.chat.listener.ChatMessageListener
import app.manager.list.ManagerOnlineItem
import app.chat.participants.ParticipantsListener
import app.presenter.ScopedDisposablePresenter
import repository.ThreadRepository
import dagger.hilt.android.EntryPointAccessors

class ThreadDetailPresenter(
    private val view: ChatMessageListener,
    private val adapterModel: AdapterModel?,
    override val channelId: String?,
    private val chatType: ChatType,
    private val chatId: String?,
    private val rootMessageId: String?,
    private val managerId: String?,
) : ScopedDisposablePresenter(),
    ChannelEventListener,
    ParticipantsListener {

    private val context = view.getBaseContext()

    override val managerIds: ArrayList<String> = ArrayList()

    private val chatRepositoryLazy = lazy { createChatRepository() }
    private val chatRepository by chatRepositoryLazy

    /**
     * Init blocks run in declaration order, so chatRepositoryLazy above must stay declared before
     * this block. The join flow is collected in presenterScope and is skipped entirely when either
     * id is null.
     */
    init {
        if (channelId != null && chatId != null) {
            chatRepository.joinChat(channelId, chatType, chatId).launchIn(presenterScope)
        }
    }

    private val chatManagerLazy = lazy {
        createChatManager()
    }

    private val chatManager by chatManagerLazy

    /**
     * Resolving threadRepository first forces chatManager, since the repository is taken from
     * chatManager's threadRepository.
     */
    private val threadRepositoryLazy = lazy {
        createThreadRepository(this)
    }

    private val threadRepository by threadRepositoryLazy

    companion object {
        private fun createThreadRepository(presenter: ThreadDetailPresenter): ThreadRepository {
            return presenter.chatManager.threadRepository()
        }

        private fun createChatRepository(): JoinChatUseCase {
            val appComponent = EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
            return appComponent.sessionDataSource()
        }

        private fun createChatManager(): AppComponent {
            return EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
        }
    }

    private fun handleThread(thread: Thread) {
        addParticipants(thread)
    }

    override fun onClosed() {
        adapterModel?.clear()
    }

    override fun onEvent(event: ChannelEvent, obj: Any?) {
        when (event) {
            ChannelEvent.Ready -> onReady()
            else -> Unit
        }
    }

    override fun onData(obj: Any) {
        when (obj) {
            is MessageBus -> {
                val message = obj.message
                val thread = message?.thread
                // Only bus messages whose thread has this screen's root message id are handled;
                // with a null rootMessageId every message is ignored.
                if (thread != null && rootMessageId != null) {
                    if (thread.rootMessageId == rootMessageId) {
                        handleThread(thread)
                    }
                }
            }
        }
    }

    override fun setItems(items: List<ManagerOnlineItem>) {
        adapterModel?.setItems(items)
        // An empty list reports true, so the view can show its empty state.
        view.onEmptyStateChanged(items.isEmpty())
    }

    override fun onReady() {
        // Every guard returns before the progress is shown, so a missing id, or a fetch already bound to
        // FetchThread, leaves the progress indicator untouched.
        if (isBound(Action.FetchThread)) return
        if (channelId == null) return
        if (chatId == null) return
        if (rootMessageId == null) return
        view.setContentHidden(true)
        // The job comes from renewJob keyed by FetchThread, the same action the isBound guard
        // above checks.
        presenterScope.launch(renewJob(Action.FetchThread)) {
            // cancellation is rethrown so the coroutine stops instead of reporting an error
            val result = try {
                Result.success(threadRepository.getThread(channelId, chatType, chatId, rootMessageId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { state ->
                view.onChatMessage(state.chat, state.message)
                state.message.thread?.let { handleThread(it) }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // HTTP errors with an unrecoverable status close the screen; other HTTP statuses
                // and every non-HTTP error ask the view to retry.
                when (val error = ChannelError.newInstance(throwable)) {
                    is HttpError -> if (error.httpStatus.isUnrecoverable()) {
                        view.finish()
                    } else {
                        view.onRetry()
                    }

                    else -> view.onRetry()
                }
            }

            // Reached after both success and failure, so progress is hidden even when finish was
            // called; a rethrown cancellation skips it.
            view.hideProgress()
        }
    }

}
