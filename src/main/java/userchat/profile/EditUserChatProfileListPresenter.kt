/*
 * Drives the list selector for one user chat property. A search echoes the typed term back as the
 * only result, and a resolved selection is sent to UpdateUserChatPropertyUseCase. The update runs
 * in presenterScope under the UpdateUserChat job. It then either finishes the view or shows a
 * channel error, and it hides progress in both cases.
 */
package userchat.profile

import app.di3.AppComponent
import app.listselector.AbsListSelectorPresenter
import app.listselector.ListSelectorPresenter
import app.listselector.SelectionStore
import app.userchat.usecase.UpdateUserChatPropertyUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.RequestBody as MessageBody

class EditUserChatProfileListPresenter(
    private val view: EditUserChatProfileListView,
    private val adapter: SelectionStore,
    private val channelId: String?,
    private val userChatId: String?,
    private val key: String,
) : AbsListSelectorPresenter(view, adapter, channelId), ListSelectorPresenter {

    /**
     * Resolved on first use from the application's Hilt entry point, so constructing the presenter
     * does not touch the component.
     */
    private val service: AppComponent by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
    }
    private val repository: UpdateUserChatPropertyUseCase by lazy { service.clock() }

    override fun createRequest(term: String): MessageBody? = null

    override fun onItemsResolved(selectedItems: List<Any>) {
        // Without both ids, the call returns before any view call or request.
        if (channelId == null || userChatId == null) return

        val action = Action.UpdateUserChat
        // When isBound reports the UpdateUserChat action, the call returns and no second update is
        // sent.
        if (isBound(action)) return
        view.dismissKeyboard()
        presenterScope.launch(renewJob(action)) {
            // CancellationException is rethrown so coroutine cancellation never becomes a failure
            // result. Every other throwable becomes Result.failure.
            val result = try {
                repository.updateUserChatProperty(channelId, userChatId, key, selectedItems)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onSuccess { view.finish() }
                .onFailure { e ->
                    // Cancellation must propagate instead of being shown as an error.
                    if (e is CancellationException) throw e
                    view.showChannelError(ChannelError.newInstance(e))
                }
            // Progress is hidden after both outcomes, but a rethrown cancellation leaves the
            // coroutine before reaching this line.
            view.hideProgress()
        }
    }

    override fun fetchRecentValues(searchKeyword: String) {
        if (searchKeyword.isNotEmpty()) {
            // For example, the keyword "red" submits the single result "red" with "red" as the
            // query, while an empty keyword submits no results with an empty query.
            adapter.submitResults(listOf(searchKeyword), searchKeyword)
        } else {
            adapter.submitResults(listOf(), "")
        }
    }
}
