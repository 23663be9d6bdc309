/*
 * Screen listing a user's events with sticky headers and paged loading, driven by an
 * EventListPresenter that is created in onCreate and focused on focusedEventId. Refresh starts
 * hidden. A presenter error calls showMessage, which shows Refresh and a dialog whose Ok button
 * closes the screen. Tapping Refresh or swiping down hides Refresh again and calls
 * focusItem(null). The adapter scrolls the list back through scrollToPosition.
 */
package com.dordavel.channel.desk.android.feature.event_list

import app.activity.base.PushBusFragment
import app.focus.FocusableEventView
import app.focus.MessageView
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.custom.view.stickyheaders.StickyHeadersLinearLayoutManager
import com.dordavel.channel.desk.android.databinding.ActivityEventListBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import eventlist.EventAdapter
import eventlist.EventListPresenter
import com.dordavel.channel.desk.android.custom.view.handler.InfiniteScrollListener

class EventListActivity : PushBusFragment<ActivityEventListBinding>(), MessageView {
    /**
     * Must be set before onCreate, because it is passed to the presenter.
     */
    lateinit var userId: String

    /**
     * Given to the presenter once at creation; null asks for no particular event.
     */
    var focusedEventId: String? = null

    private lateinit var eventAdapter: EventAdapter
    private var layoutManager: StickyHeadersLinearLayoutManager<EventAdapter>? = null

    override val screenName: String
        get() = "CH_PAGE_EVENT_LIST"

    fun scrollToPosition(position: Int) {
        // An offset of 0 puts the item at the top edge; this does nothing until onCreate creates
        // the layout manager.
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    override fun showMessage(message: String?) {
        // Makes Refresh visible again so the user can retry without using the dialog.
        getNavigation().updateState(ActionType.Refresh, State.Visible)

        MondrianDialog(this)
            .setDescription(message)
            .addAction(MondrianDialog.DialogAction.Ok) { finish() }
            .show()
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(
                Defaults
                    .instance
                    .userProfile()
                    .eventList()
                    .title()
                    .resolveString(this)
            )
            .addActionWithState(
                ActionType.Refresh,
                State.Hidden
            )

        eventAdapter = EventAdapter(::scrollToPosition)
        // Must be created before the scroll listener below, which needs it as non-null.
        layoutManager = StickyHeadersLinearLayoutManager(this)

        // Inside apply, a bare layoutManager means the RecyclerView's property, hence the
        // qualified references.
        binding.recyclerView.apply {
            addOnScrollListener(
                LoadMoreScrollListener(this@EventListActivity.layoutManager!!, this@EventListActivity)
            )
            layoutManager = this@EventListActivity.layoutManager
            adapter = eventAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than waiting for the reload.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter?.focusItem(null)
        }

        // Created after the views are wired, so focusItem can already push items into
        // eventAdapter.
        presenter = EventListPresenter(
            this,
            eventAdapter,
            channelId,
            userId
        )
            .apply {
                focusItem(focusedEventId)
            }

        return true
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)

        when (actionType) {
            ActionType.Refresh -> {
                // Hidden until showMessage reveals it again.
                getNavigation().updateState(
                    ActionType.Refresh,
                    State.Hidden
                )
                presenter?.focusItem(null)
            }
            else -> {}
        }
    }

    override var presenter: FocusableEventView? = null

    /**
     * Reacts each time InfiniteScrollListener asks for more rows by calling the presenter's
     * dismissFocus; it does nothing before a presenter exists.
     */
    class LoadMoreScrollListener(
        layoutManager: StickyHeadersLinearLayoutManager<EventAdapter>,
        private val activity: EventListActivity
    ) : InfiniteScrollListener(layoutManager) {
        override fun onLoadMore() {
            activity.presenter?.dismissFocus()
        }
    }
}
