/*
 * Shared base screen for picking followers: it sets up the navigation bar, search field and
 * recycler list, then hands all user actions to the presenter that the subclass returns from
 * getPresenter(). Typing changes the filter, tapping a row toggles that follower, and removing a
 * tag unchecks that follower. Results come back through showFollowers, which redraws the tag strip
 * of selected followers. Subclasses must build their presenter in init(), which runs only after
 * the views and the adapter are wired. While getPresenter() returns null, every user action is
 * silently dropped.
 */
package quasario

import app.activity.base.BaseNavigationActivity
import android.animation.LayoutTransition
import android.view.View
import com.dordavel.channel.desk.android.component.mondrian.tag.Tag
import com.dordavel.channel.desk.android.databinding.ActivitySelectFollowersBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import followercontract.QuasaRioPresenter
import followercontract.QuasaRioView
import followerlistener.FollowerClickListener
import followerlistener.SectionListener
import app.followers.FollowerItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

abstract class SelectFollowersBaseActivity :
    BaseNavigationActivity<ActivitySelectFollowersBinding>(),
    QuasaRioView,
    SectionListener,
    FollowerClickListener {
    /**
     * Built with this activity as both the section listener and the click listener, so the adapter
     * can call showFollowers and report row taps back here.
     */
    private val adapter = FollowerAdapter(this, this)

    abstract fun init()
    abstract val presenter: QuasaRioPresenter?

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.followerTexts.title().resolveString(this))
            .addTextAction(ActionType.Done, Defaults.commonTexts.done().resolveString(this))

        // Animates the scroll content's size changes as tags are added or removed.
        binding.followerSelectedContent.layoutTransition =
            LayoutTransition().apply {
                setDuration(200L)
                enableTransitionType(LayoutTransition.CHANGING)
            }
        binding.followerSelectedSearchInput.onTextChangeListener = { text -> applyFilter(text) }
        binding.followersRecyclerView.adapter = adapter
        // Turns off item animations, because every submitted list rebinds all rows.
        binding.followersRecyclerView.itemAnimator = null

        // Runs last, so subclass setup finds the adapter and the listeners already attached.
        init()
        return true
    }

    override fun isScrollOnTop(): Boolean {
        // canScrollVertically(-1) is false only when the list cannot move further up, meaning it
        // already sits at the first row.
        return !binding.followersRecyclerView.canScrollVertically(-1)
    }

    override fun scrollToTop() {
        binding.followersRecyclerView.scrollToPosition(0)
    }

    override fun showFollowers(followers: List<FollowerItem>) {
        // The whole selected-tags section is hidden when nothing is selected.
        binding.followerListGroup.visibility = if (followers.isNotEmpty()) View.VISIBLE else View.GONE
        // Keep one tag view per selected follower, reusing the existing ones
        val childCount = binding.followerSelectedLayout.childCount
        if (childCount > followers.size) {
            // Extra tags are dropped from the end; for example, 5 tags and 3 followers removes 2
            // views starting at index 3.
            binding.followerSelectedLayout.removeViews(followers.size, childCount - followers.size)
            binding.followerSelectedContainer.refreshHeight()
        } else if (childCount < followers.size) {
            repeat(followers.size - childCount) {
                binding.followerSelectedLayout.addView(
                    Tag(this).apply {
                        this.size = Tag.Size.L
                        this.removable = true
                    },
                )
            }
            // Called after tags are added or removed, so the height-capped scroll view fits them.
            binding.followerSelectedContainer.refreshHeight()
        }
        // Each tag is rebound by position, so a reused tag gets the current follower's name and a
        // remove listener that unchecks that follower.
        followers.forEachIndexed { index, follower ->
            val tag = binding.followerSelectedLayout.getChildAt(index) as? Tag
            tag?.text = follower.manager.getName()
            tag?.onRemoveListener = { deselectFollower(follower) }
        }
    }

    protected fun getAdapter(): FollowerAdapter {
        return adapter
    }

    private fun applyFilter(filter: String) {
        presenter?.setFilter(filter)
    }

    private fun deselectFollower(follower: FollowerItem) {
        presenter?.setFollowerChecked(follower, false)
    }

    override fun onFollowerClick(item: FollowerItem) {
        presenter?.toggleFollower(item)
    }
}
