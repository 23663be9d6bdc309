/*
 * Drives a manager picker for one channel. It merges four inputs into a filtered and sorted item
 * list for the list view: the channel's managers, an abstract set of excluded ids, the search text
 * and the current selection. The query and the selection live in two state subjects. search and
 * showManager push into them, and the stream built in showEmptyMessage rebuilds the list whenever
 * any of its four sources emits. Toggling a manager also updates the chip adapter and the count in
 * the view. Both adapters are lateinit and must be assigned before the stream emits or a manager
 * is toggled.
 */
package manager.selector

import app.chat2.ChatManagerUpdateUseCase
import app.di3.AppComponent
import app.entrypoint.EntryPoints as EntryPointLocator
import app.extensions.addToWithAction
import app.extensions.toggle
import app.extensions.withPreviousValue
import app.manager2.matchQuery
import app.presenter.ScopedDisposablePresenter
import io.reactivex.rxjava3.core.Flowable as RxStream
import app.valratra.onErrorFlowable
import kotlinx.coroutines.rx3.asFlowable as asRxStream
import io.reactivex.rxjava3.processors.BehaviorProcessor as StateSubject
import app.compare.ComparisonUtils as TextComparator
import app.ui.manager.ManagerSelectionItem
import app.util2.ChainedComparator
import app.util2.ResUtils2 as LocalizedStrings
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.etc.Component4
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import items.contract.ItemListView
import items.contract.ListScreenView
import items.contract.ManagerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Pairs a manager's match result for the query with the manager, so filtering and sorting can read
 * the result without matching again.
 */
private typealias DataTriple = Pair<Manager.QueryResult, Manager>

abstract class AbsManagerSelectorPresenter(
    private val view: ListScreenView,
    private val channelId: String?
) : ScopedDisposablePresenter(), ManagerView {

    override lateinit var selectorAdapter: ItemListView
    override lateinit var chipAdapter: ManagerChipAdapter

    // Starts as the empty string, so combineLatest has a query value before any search call.
    private val queryInput: StateSubject<String> = StateSubject.createDefault("")
    // Holds manager ids. showManager replaces the whole set instead of changing it in place, so
    // each toggle emits a new value.
    private val selectionSubject: StateSubject<Set<String>> = StateSubject.createDefault(hashSetOf<String>())
    // Resolved on first use from the application's entry point; the invite use case is also taken
    // from it.
    private val dataComponent: AppComponent by lazy { createDataComponent() }
    private val managerUseCase: ChatManagerUpdateUseCase by lazy { createManagerUseCase(this) }

    fun getChannelId() = channelId

    // Empty when the subject holds no value.
    protected fun getSelectedIds() = selectionSubject.value?.toList().orEmpty()

    private fun createDataComponent(): AppComponent {
        return EntryPointLocator.fromContext(ChannelDeskApplication.application, AppComponent::class.java)
    }

    override fun showEmptyMessage() {
        view.showProgress(false)
        view.dismissKeyboard()

        // Without a channel id nothing is subscribed, and the view only gets the progress and
        // keyboard calls above.
        val channelId = channelId ?: return

        // Emits once all four sources have emitted, then again whenever any one of them changes.
        // The query source gives (current, previous) pairs, so buildManagerList can tell a new
        // search apart from a selection change.
        RxStream.combineLatest(
            dataComponent.entityMapper().getManagersFlow(channelId).asRxStream(),
            getExceptIdsObservable(),
            queryInput.withPreviousValue(""),
            selectionSubject
        ) { managers: List<Manager>, exceptIds: Set<String>, query: Pair<String?, String?>, selection: Set<String> ->
            combineSelection(managers, exceptIds, query, selection)
        }
            .map(::buildManagerList)
            .doOnCancel { onLoadCanceled(view) }
            .onErrorFlowable(::onInviteError)
            .subscribe { onManagersLoaded(view, it) }
            .addToWithAction(this, Action.BindManagers)
    }

    abstract fun getExceptIdsObservable(): RxStream<Set<String>>

    // Example: managers A and B, query "an" matching only A, previous query "a". The result holds
    // one item for A, true because the manager list is not empty, and true because the query
    // changed.
    private fun buildManagerList(
        component: Component4<List<Manager>, String, String, Set<String>>
    ): Triple<List<ManagerSelectionItem>, Boolean, Boolean> {
        val (managers, query, previousQuery, selection) = component

        // Sorts by match priority, then by name. The selection only sets each item's checked flag
        // and never changes which items appear or their order.
        val items = managers.asSequence()
            .map { matchManager(query, it) }
            .filter(::isMatched)
            .sortedWith(Comparator(::compareQueryResults))
            .map { it.toManagerItem(selection) }
            .toList()

        return Triple(items, managers.isNotEmpty(), query != previousQuery)
    }

    private fun matchManager(query: String, manager: Manager) = manager.matchQuery(query) to manager

    private fun isMatched(data: DataTriple) = data.first != Manager.QueryResult.NotMatched

    // Lower priority values come first; ties fall back to TextComparator on the managers' names.
    private fun compareQueryResults(d1: DataTriple, d2: DataTriple) = ChainedComparator.of(d1, d2)
        .addComparator { x, y -> x.first.priority.compareTo(y.first.priority) }
        .addComparator { x, y -> TextComparator.compareStrings(x.second.getName(), y.second.getName()) }
        .compare()

    private fun DataTriple.toManagerItem(selection: Set<String>): ManagerSelectionItem {
        val (_, manager) = this
        return ManagerSelectionItem(manager, selection.contains(manager.id))
    }

    // Drops managers whose id is in exceptIds and keeps the source order. Null queries become
    // empty strings.
    private fun combineSelection(
        allManagers: List<Manager>,
        exceptIds: Set<String>,
        queries: Pair<String?, String?>,
        selection: Set<String>
    ): Component4<List<Manager>, String, String, Set<String>> {
        val (query, previousQuery) = queries
        val managerList = mutableListOf<Manager>()

        allManagers.forEach { manager ->
            if (!exceptIds.contains(manager.id)) {
                managerList += manager
            }
        }

        return Component4(managerList, query.orEmpty(), previousQuery.orEmpty(), selection)
    }

    private fun onInviteError(e: ChannelError) {
        view.showChannelError(e)
        view.showProgress(false)
    }

    private fun onLoadCanceled(view: ListScreenView) {
        view.hideProgress()
    }

    // The second flag is true when the channel has managers left after exclusion. It goes to
    // setLoading as is, and the adapter is updated only when it is true, so an empty channel
    // leaves the previous items in place.
    private fun onManagersLoaded(view: ListScreenView, data: Triple<List<ManagerSelectionItem>, Boolean, Boolean>) {
        val (managers, isEmpty, isQueryChanged) = data
        view.setLoading(isEmpty)

        if (!isEmpty) {
            return
        }

        selectorAdapter.setItems(managers) {
            onItemsUpdated(view, managers, isQueryChanged)
        }
    }

    // Runs after the adapter has taken the list, so the empty message matches the filtered items.
    // The list scrolls to the top only when the search text changed, not when a selection was
    // toggled.
    private fun onItemsUpdated(view: ListScreenView, managers: List<ManagerSelectionItem>, isQueryChanged: Boolean) {
        view.setEmptyVisible(managers.isEmpty())

        if (!isQueryChanged) {
            return
        }

        view.scrollToTop()
    }

    override fun search(query: String) {
        queryInput.onNext(query)
    }

    override fun showManager(manager: Manager) {
        // Copies the current set so the value the subject already holds is not changed before the
        // new set is emitted.
        val selection = (selectionSubject.value ?: emptySet()).toMutableSet()

        selection.toggle(manager.id)
        selectionSubject.onNext(selection)

        // The chip adapter returns 1 for an added chip and -1 for a removed one; the view gets the
        // new total along with that delta.
        view.updateCount(selection.size, chipAdapter.toggleSelection(manager))
    }

    // Returns without calling onSuccess when the chat name or the channel id is missing.
    protected fun inviteToChat(chatType: ChatType, chatName: String?, onSuccess: () -> Unit) {
        val id = channelId

        if (chatName == null || id == null) {
            return
        }

        val managerIds = getSelectedIds()

        // Nothing selected, so there is no one to invite
        if (managerIds.isEmpty()) {
            onSuccess()
            return
        }

        view.showToast(LocalizedStrings.getString("invite_modal.inviting_message"))

        // CancellationException is rethrown so that cancelling presenterScope still stops the
        // coroutine. Any other failure is shown as a ChannelError and skips onSuccess.
        presenterScope.launch {
            try {
                managerUseCase.invoke(id, chatType, chatName, managerIds)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                view.showChannelError(ChannelError.newInstance(t))
                view.hideProgress()
                return@launch
            }

            onSuccess()
            view.hideProgress()
        }
    }

    // Reads the given presenter's lazy component, so the first call also resolves dataComponent.
    private fun createManagerUseCase(presenter: AbsManagerSelectorPresenter) =
        presenter.dataComponent.networkModule()
}
