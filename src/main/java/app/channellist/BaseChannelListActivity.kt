/*
 * Base screen that shows a list of channels. onCreate sets the navigation title and creates a
 * ChannelListAdapter plus a ChannelListPresenter that writes into that adapter. It then attaches
 * the adapter to the subclass's RecyclerView. Subclasses supply the view, the navigation setup and
 * whether to initialise.
 */
package app.channellist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseNavigationActivity
import androidx.viewbinding.ViewBinding as ScreenBinding
import app.channellist.contract.ChannelsPresenter
import app.channellist.contract.ChannelsView
import app.channellist.listener.ChannelClickListener
import app.ui.text.TranslationKeys as StringKeys
import app.ui.text.localizedString
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation

abstract class BaseChannelListActivity<T : ScreenBinding> : BaseNavigationActivity<T>(), ChannelsView, ChannelClickListener {
    abstract fun getRecyclerView(): RecyclerView
    abstract fun setupNavigation(navigation: CHNavigation): CHNavigation
    abstract fun shouldInitialize(): Boolean
    private var releasable: ChannelsPresenter? = null

    override fun getReleasable(): ChannelsPresenter? = releasable

    /**
     * The presenter calls this when fetching channels fails, so a failed fetch is reported through
     * the error banner.
     */
    override fun onRefresh() {
        showErrorToast()
    }

    /**
     * Marked final so subclasses cannot skip building the presenter and adapter. The result is
     * whatever shouldInitialize returns.
     */
    final override fun onCreate(): Boolean {
        showScreen(this).setTitle(localizedString(StringKeys.channelList.key, this))
        val adapter = ChannelListAdapter(this)
        this.releasable = ChannelListPresenter(this, adapter)
        this.getRecyclerView().let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            // With the item animator set to null, changed rows are redrawn in place without change
            // animations.
            it.itemAnimator = null
        }
        if (!this.shouldInitialize()) {
            return false
        }
        return true
    }

    protected fun fetchChannels() {
        // Does nothing until onCreate has created the presenter.
        this.releasable?.fetchChannels()
    }

}
