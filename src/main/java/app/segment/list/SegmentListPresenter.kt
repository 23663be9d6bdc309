/*
 * Presents a searchable list of channel segments and marks the one already chosen. The view and
 * adapter are injected first. loadSegments then combines one segment fetch and one all-user count
 * fetch with every query typed through onQueryChanged. Each combination is filtered by name and
 * turned into items, led by the all-users row while the query is blank, and the presenter reports
 * a load state and submits the items to the adapter.
 */
package app.segment.list

import app.extensions.addTo
import app.extensions.containsIgnoreCase
import app.extensions.ifTrue
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorFlowable
import app.usecase4.GetSegmentsRequestUseCase
import app.usercontact.GetAllUserCountRequestUseCase
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.api.Segment
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.rxSingle

class SegmentListPresenter(
    private val getSegmentRequestUseCase: GetSegmentsRequestUseCase,
    private val getAllUserCountRequestUseCase: GetAllUserCountRequestUseCase,
) : ScopedDisposablePresenter(),
    SegmentSelectPresenter {

    /**
     * lateinit, so setView and setAdapter must run before loadSegments, or the first access
     * throws.
     */
    private lateinit var view: SegmentSelectView
    private lateinit var adapter: SegmentListUpdater

    /**
     * Starts with a default, so combineLatest can emit as soon as segments arrive, without waiting
     * for a typed query.
     */
    private val querysubject = BehaviorSubject.createDefault("")

    override fun setAdapter(adapter: SegmentListUpdater) {
        this.adapter = adapter
    }

    override fun setView(view: SegmentSelectView) {
        this.view = view
    }

    /**
     * Each query re-runs the filter against the most recent segment list, without fetching again.
     */
    override fun onQueryChanged(query: String) {
        querysubject.onNext(query)
    }

    override fun loadSegments(
        selectedSegmentId: String?,
        channelId: String,
    ) {
        view.showLoadState(LoadState.Loading)
        // combineLatest joins the latest segment list and all-user count with the latest query and
        // emits whenever any of them changes.
        Flowable.combineLatest<List<Segment>, Int, String, Triple<List<Segment>, Int, String>>(
            getSegmentRequestUseCase.getSegments(channelId),
            rxSingle { getAllUserCountRequestUseCase.getUserCount(channelId) }.toFlowable(),
            querysubject.toFlowable(BackpressureStrategy.LATEST),
            Function3(::Triple),
        )
            .onErrorFlowable { view.showLoadState(LoadState.Error) }
            .subscribe {
                val segments = it.first
                val allUserCount = it.second
                val query = it.third

                // Case is ignored when matching the query against segment names, and only the
                // segment whose id equals selectedSegmentId is marked selected.
                segments.filter { segment -> segment.name.containsIgnoreCase(query) }
                    .let { filteredSegments ->
                        // While no query is typed, the all-users row (the null segment id) leads the list.
                        query.isBlank().ifTrue(listOf(AllSegmentItem(allUserCount, selectedSegmentId == null)), emptyList()) +
                            filteredSegments.map { segment ->
                                SingleSegmentItem(
                                    segment = segment,
                                    isSelected = selectedSegmentId == segment.id,
                                )
                            }
                    }.let { items ->
                        val loadState = items.isEmpty().ifTrue(LoadState.Empty, LoadState.Idle)
                        // The load state is chosen from whether the item list is empty, so a query
                        // with no match shows Empty rather than the previous state.
                        view.showLoadState(loadState)
                        // The view scrolls to the top in the adapter's submit callback.
                        adapter.submitItems(items) { view.scrollToTop() }
                    }
            }
            .addTo(this)
    }
}
