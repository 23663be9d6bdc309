/*
 * Hosts the emoji picker screen: a grid of emojis, a category tab strip and a search box, all
 * driven by an PrilaDexPresenter built in onCreate. Scroll events pass through an Rx
 * pipeline. Once scrolling pauses, it moves the active tab to the category of the first visible
 * emoji. scrollToEmojiType works the other way round and moves both the tab and the grid to a
 * given category. Search text and emoji picks go to the presenter, which calls back through the
 * PrilaDexView methods to switch between the list, the empty view and the tabs. Subclasses
 * supply the adapter through createAdapter.
 */
package priladex

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseActivity2
import com.dordavel.channel.desk.android.databinding.ActivityEmojiSelectBinding
import app.emoji.EmojiAdapter
import emojicontract.PrilaDexPresenterContract
import emojicontract.PrilaDexView
import app.emoji.select.EmojiSelectListener
import app.extensions.addTo
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.EmojiType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import presenterprovider.PresenterProvider
import java.util.concurrent.TimeUnit

abstract class PrilaDexActivity2 :
    BaseActivity2<ActivityEmojiSelectBinding>(),
    PrilaDexView,
    EmojiSelectListener,
    PresenterProvider {

    /**
     * Stays null until onCreate has built the presenter, so searches or picks made before then are
     * dropped by the ?. calls.
     */
    override var presenter: PrilaDexPresenterContract? = null
    /**
     * Made once by createAdapter and shared: the grid displays it and the presenter receives it as
     * its list updater.
     */
    private var emojiAdapter: EmojiAdapter? = null

    /**
     * Carries the vertical delta of each nonzero onScrolled call; the subscriber ignores the
     * value, so only the timing of emissions matters.
     */
    private val scrollSubject = PublishSubject.create<Int>()

    // -------------------------------------------------------------------------
    // Abstract factory — subclass supplies the adapter.
    // -------------------------------------------------------------------------

    abstract fun createAdapter(): EmojiAdapter

    // -------------------------------------------------------------------------
    // BaseActivity2
    // -------------------------------------------------------------------------

    override fun onCreate(): Boolean {
        emojiAdapter = createAdapter()

        // Syncs the selected tab with the first visible emoji once scrolling settles.
        scrollSubject
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                val lm = binding.autofitRecyclerView.layoutManager as? GridLayoutManager ?: return@subscribe
                // Yields RecyclerView.NO_POSITION when nothing is laid out.
                val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                val type = emojiAdapter?.typeAt(firstVisibleItemPosition) ?: return@subscribe
                binding.tabLayout.setActiveEmojiType(type)
            }
            .addTo(this)

        binding.autofitRecyclerView.adapter = emojiAdapter
        binding.autofitRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also calls onScrolled with zero deltas after a layout pass;
                // skipping dy == 0 keeps those calls and purely horizontal moves out of the
                // pipeline.
                if (dy != 0) {
                    scrollSubject.onNext(dy)
                }
            }
        })

        binding.searchView.onTextChangeListener = { query: String -> onSearchQueryChanged(query) }

        // The activity serves as both Context and view; loadEmojis is started before the field
        // below is set, so getPresenter still returns null during this call.
        val prilaDexPresenter = PrilaDexPresenter(this, this, emojiAdapter)
        prilaDexPresenter.loadEmojis()
        presenter = prilaDexPresenter

        return true
    }

    // -------------------------------------------------------------------------
    // EmojiSelectListener
    // -------------------------------------------------------------------------

    override fun onEmojiSelected(emoji: EmojiEntity) {
        presenter?.saveEmojiUsage(emoji)
    }

    // -------------------------------------------------------------------------
    // PresenterProvider
    // -------------------------------------------------------------------------

    override fun onEmojiTypeClick(emojiType: EmojiType) = scrollToEmojiType(emojiType)

    // -------------------------------------------------------------------------
    // PrilaDexView
    // -------------------------------------------------------------------------

    override fun showEmojiList() {
        binding.autofitRecyclerView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        // Returning to the full list always resets the tabs to the first one.
        binding.tabLayout.let {
            it.setActiveIndex(0)
            it.visibility = View.VISIBLE
        }
    }

    override fun setEmptyState(isEmpty: Boolean) {
        binding.autofitRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // Tabs are hidden whenever search results or the empty view are shown, whether or not the
        // result is empty.
        binding.tabLayout.visibility = View.GONE
    }

    override fun showEmojiTypes(emojiTypes: List<EmojiType>) {
        binding.tabLayout.setEmojiTypes(emojiTypes, this)
    }

    override fun scrollToTop() {
        binding.autofitRecyclerView.layoutManager?.scrollToPosition(0)
    }

    override fun scrollToEmojiType(emojiType: EmojiType) {
        binding.tabLayout.setActiveEmojiType(emojiType)
        // The tab is updated even when no index is found; offset 0 puts the category's first item
        // at the top edge rather than just bringing it into view.
        val idx = emojiAdapter?.indexOfType(emojiType) ?: return
        (binding.autofitRecyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(idx, 0)
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private fun onSearchQueryChanged(query: String) {
        presenter?.filterEmojis(query)
    }
}
