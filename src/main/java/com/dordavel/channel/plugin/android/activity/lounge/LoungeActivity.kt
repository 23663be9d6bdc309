/*
 * The plug-in's messenger lounge, which ChannelIO.showMessenger opens: the home and chats screens,
 * one at a time after the navigation tab, fed by LoungePresenter with the lounge data it fetches
 * once the socket is ready. A chat tapped on either screen opens in the chat screen; the screens'
 * close buttons and ChannelIO.hideMessenger (ActionType.EXIT), or a shutdown, close the lounge.
 */
package com.dordavel.channel.plugin.android.activity.lounge

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLoungeBinding
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.global.Action
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.selector.PageSelector
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.feature.lounge.LoungeContract
import io.channel.plugin.android.feature.lounge.LoungePresenter
import io.channel.plugin.android.feature.lounge.navigation.LoungeNavigationTab
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.store.PageStore
import rx.android.schedulers.AndroidSchedulers

internal class LoungeActivity : BaseActivity<ChPluginActivityLoungeBinding>(), LoungeContract.View {

    /**
     * Built with this view when the activity is constructed, before onActivityCreate runs.
     */
    override val presenter: LoungeContract.Presenter = LoungePresenter(this)

    private lateinit var homeScreen: HomeScreenView
    private lateinit var chatsScreen: ChatsScreenView

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        // Each screen gets openChat for chat taps and finish for its close button. Both screens go
        // into the same pager container, and showScreen decides which one is visible.
        homeScreen = HomeScreenView(this, ::openChat, ::finish)
        chatsScreen = ChatsScreenView(this, ::openChat, ::finish)
        binding.chPagerScreen.addView(homeScreen)
        binding.chPagerScreen.addView(chatsScreen)

        val navigationTab = LoungeNavigationTab(this).apply {
            // The tab items are every LoungeScreenType entry in declaration order, so a selected
            // tab position equals that entry's ordinal, which showScreen compares against.
            setTabItems(LoungeScreenType.entries)
            setOnTabPositionSelectedListener(::showScreen)
        }
        binding.root.addView(
            navigationTab,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.ch_lounge_navigation_tab_height),
                Gravity.BOTTOM,
            ),
        )
        // The home screen is shown first, before any tab is touched.
        showScreen(LoungeScreenType.Home.ordinal)

        // Action events are observed on the main thread, so finish runs there. Only EXIT and
        // SHUTDOWN close the lounge; any other action type is ignored.
        Action.observable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { type -> if (type == ActionType.EXIT || type == ActionType.SHUTDOWN) finish() }
            .bind(this)
        // The fetch starts last because updateLoungeDataState reads both lateinit screens. If data
        // arrived before they were assigned, reading them would throw.
        presenter.bindFetchLoungeData()
        return true
    }

    override fun onDestroy() {
        // The home screen is released before the base activity is destroyed.
        homeScreen.release()
        super.onDestroy()
    }

    /**
     * The same state goes to both screens, whether or not they are visible.
     */
    override fun updateLoungeDataState(state: LoungeBundleState) {
        homeScreen.updateLoungeDataState(state)
        chatsScreen.updateLoungeDataState(state)
    }

    override fun getPage(): String? = PageSelector.getPage()

    override fun showConstraintError(show: Boolean) {
        // Only show = true does anything, by showing a short toast. A false value leaves nothing
        // to hide.
        if (show) Toast.makeText(this, ResUtils.getString(this, "ch.common_error"), Toast.LENGTH_SHORT).show()
    }

    private fun showScreen(position: Int) {
        // For a position equal to Home's ordinal, home is visible and chats is hidden, and the
        // reverse holds for Chats. A position matching neither ordinal hides both screens.
        homeScreen.isVisible = position == LoungeScreenType.Home.ordinal
        chatsScreen.isVisible = position == LoungeScreenType.Chats.ordinal
    }

    private fun openChat(chatId: String) {
        // The chat intent is built for the page currently held in PageStore. The tapped chat id
        // goes in as an extra, and the chat is started for a result under REQUEST_CHAT.
        ChatUtils.createChatActivityIntent(this, PageStore.get().page.get())
            .putExtra(Const.EXTRA_CHAT_ID, chatId)
            .startActivityForResult(Const.REQUEST_CHAT)
    }
}
