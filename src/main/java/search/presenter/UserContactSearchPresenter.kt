/*
 * Runs a user search for one channel and country, and shows the results as contact items in a
 * list. performSearch pushes the current query into queryRelay. After a one-second debounce,
 * getUsersAndBind starts a coroutine that fetches the first page and puts it in usersSubject.
 * loadCountry merges usersSubject with the paid-channel flag and the masking state, then replaces
 * the adapter's items. fetchContinuous adds later pages using the stored cursor. attachView,
 * setAdapterModel and loadCountry must run before any search, because the lateinit fields they set
 * are read later.
 */
package search.presenter

import app.search.ChannelCountryPresenter
import app.search.CountryCodeView
import app.search.SearchListAdapterModel
import com.dordavel.channel.desk.android.model.api.Segment
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.search.item.UserContactItem
import app.extensions.addTo
import app.valratra.onErrorFlowable
import searchhistory.DeleteSearchCommandHistoryUseCase
import searchhistory.GetSearchCommandHistoriesFlowUseCase
import searchhistory.SaveSearchCommandHistoryUseCase
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import masking.GetMaskingStateFlowUseCase
import usecase.search.GetSegmentRequestUseCase
import usecase.search.GetUsersBySegmentRequestUseCase
import usecase.IsChannelAllowPaidFlowableUseCase
import app.contact.list.UserItem

class UserContactSearchPresenter(
    private val isChannelAllowPaidFlowableUseCase: IsChannelAllowPaidFlowableUseCase,
    private val getMaskingStateFlowUseCase: GetMaskingStateFlowUseCase,
    private val getUsersBySegmentRequestUseCase: GetUsersBySegmentRequestUseCase,
    private val getSegmentRequestUseCase: GetSegmentRequestUseCase,
    getSearchCommandHistoriesFlowUseCase: GetSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase: SaveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase: DeleteSearchCommandHistoryUseCase,
) : BaseSearchPresenter<UserContactItem>(
    getSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase,
),
    ChannelCountryPresenter {

    private lateinit var view: CountryCodeView

    private lateinit var adapterModel: SearchListAdapterModel<UserContactItem>

    override fun getSearchType(): SearchCommandHistory.Type =
        SearchCommandHistory.Type.User.User

    /**
     * Set only by loadCountry and read by every user request, so a search made before loadCountry
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var countryCode: String

    /**
     * A PublishSubject does not replay, so any query pushed before loadCountry subscribes is lost.
     */
    private val queryRelay = PublishSubject.create<String>()

    // Cursor returned with the last page of users
    private var lastQuery: String? = null
    /**
     * Holds the most recently launched request, so a new search can cancel it and a page fetch can
     * check whether it is still running.
     */
    private var searchJob: Job? = null

    /**
     * Starts with an empty list, so combineLatest has a users value before any search completes.
     */
    private val usersSubject = BehaviorSubject.createDefault<List<User>>(emptyList())

    // Returns the segment selected in the search commands, if any
    private suspend fun getSegment(channelId: String): Segment? {
        // Reads a snapshot of the current commands and takes the first value of the first segment
        // command. Without one, the search runs with a null segment.
        val segmentId = observeCommands()
            .value
            .firstOrNull { it.key == SearchCommandKey.ChannelUser.Segment }
            ?.values
            ?.firstOrNull()
            ?: return null
        val segmentBundle = getSegmentRequestUseCase.getSegmentRequest(
            channelId = channelId,
            segmentId = segmentId.value,
        )
            .await()
        return segmentBundle.value
    }

    @Synchronized
    private fun getUsersAndBind(channelId: String, query: String) {
        // Cancelling the previous request stops a slow response to an older query from overwriting
        // the results of a newer one.
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            try {
                val segment = getSegment(channelId = channelId)
                // A null cursor asks for the first page. The returned pair holds the users and the
                // cursor for the next page.
                val pair = getUsersBySegmentRequestUseCase
                    .getUsersBySegment(
                        channelId,
                        query,
                        segment,
                        countryCode,
                        null
                    )
                    .await()
                // Replaces the list rather than appending, so each new query starts fresh.
                usersSubject.onNext(pair.first)
                lastQuery = pair.second
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer search is not reported to the view as
                // an error.
                throw e
            } catch (e: Throwable) {
                // On any other failure, the current users and cursor stay as they were.
                view.showError(
                    ChannelError.newInstance(e)
                )
            }
        }
    }

    override fun attachView(view: CountryCodeView) {
        this.view = view
    }

    override fun setAdapterModel(adapterModel: SearchListAdapterModel<UserContactItem>) {
        this.adapterModel = adapterModel
    }

    override fun loadCountry(channelId: String, countryCode: String) {
        this.countryCode = countryCode
        // Emits only after all three sources have emitted once. It then rebuilds every item
        // whenever the users, the paid flag or the masking state change.
        Flowable.combineLatest(
            usersSubject.toFlowable(BackpressureStrategy.LATEST),
            isChannelAllowPaidFlowableUseCase.execute(channelId),
            getMaskingStateFlowUseCase.execute(channelId).asFlowable(),
            { users, isChannelAllowPaid, maskingState ->
                users.map {
                    UserItem(isChannelAllowPaid.not(), it, maskingState)
                }
            })
            .onErrorFlowable { view.showError(it) }
            .subscribe {
                // An empty result shows the empty state and clears the adapter.
                view.setEmptyVisible(it.isEmpty())
                if (it.isEmpty()) {
                    adapterModel.replaceItems(emptyList())
                } else {
                    adapterModel.replaceItems(it.map { item -> UserContactItem(item) })
                }
            }
            .addTo(this)

        // Typing "a", "ab" and "abc" within one second sends a single request, for "abc". Searches
        // always use the channelId captured here.
        queryRelay
            .debounce(1000, TimeUnit.MILLISECONDS)
            .subscribe { query ->
                getUsersAndBind(channelId, query)
            }
            .addTo(this)
    }

    // Appends the next page of users, continuing from the cursor of the last response
    @Synchronized
    override fun loadHistory(channelId: String?) {
        channelId?.let {
            // A page is fetched only while no search or page fetch is running and a cursor
            // exists. A null channelId does nothing.
            if (searchJob?.isActive != true && lastQuery != null) {
                // Storing the job here lets a new search cancel an unfinished page fetch.
                searchJob = presenterScope.launch {
                    try {
                        val pair = getUsersBySegmentRequestUseCase
                            .getUsersBySegment(
                                channelId,
                                query.value.orEmpty(),
                                getSegment(channelId),
                                countryCode,
                                lastQuery
                            )
                            .await()
                        // New users are added after the current ones, so 20 existing plus 20 fetched
                        // emits 40.
                        val current = usersSubject.value ?: emptyList()
                        usersSubject.onNext(current + pair.first)
                        // A null cursor stops further paging.
                        lastQuery = pair.second
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        view.showError(
                            ChannelError.newInstance(e)
                        )
                    }
                }
            }
        }
    }

    override fun performSearch(channelId: String?) {
        // Only pushes the query. The request waits for the debounce, and this method's channelId
        // is not used.
        queryRelay.onNext(query.value.orEmpty())
    }
}
