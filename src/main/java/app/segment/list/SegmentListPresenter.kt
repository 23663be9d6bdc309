/*
 * Presents a searchable list of channel segments and marks the one already chosen. The view and
 * adapter are injected first. loadSegments then combines one segment fetch with every query typed
 * through onQueryChanged. Each combined pair is filtered by name and turned into items, and the
 * presenter reports a load state and submits the items to the adapter.
 */
package app.segment.list

import app.extensions.addTo
import app.extensions.containsIgnoreCase
import app.extensions.ifTrue
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorFlowable
import app.usecase4.GetSegmentsRequestUseCase
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.api.Segment
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SegmentListPresenter(
    private val getSegmentRequestUseCase: GetSegmentsRequestUseCase,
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
        // combineLatest pairs the latest segment list with the latest query and emits whenever
        // either side changes.
        Flowable.combineLatest<List<Segment>, String, Pair<List<Segment>, String>>(
            getSegmentRequestUseCase.getSegments(channelId),
            querysubject.toFlowable(BackpressureStrategy.LATEST),
            BiFunction(::Pair),
        )
            .onErrorFlowable { view.showLoadState(LoadState.Error) }
            .subscribe {
                val segments = it.first
                val query = it.second

                // Case is ignored when matching the query against segment names, and only the
                // segment whose id equals selectedSegmentId is marked selected.
                segments.filter { segment -> segment.name.containsIgnoreCase(query) }
                    .let { filteredSegments ->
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
