/*
 * Hosts a tabbed search screen. onCreate reads the launch arguments from navigationState and
 * builds a pager adapter of search pages. It then wires the tab strip to the pager and sends each
 * debounced query from the search box to the adapter through submitQuery. The adapter is kept in a
 * field so that submitQuery and onDestroy can reach it after setup, and onDestroy clears it before
 * the activity is torn down.
 */
package com.dordavel.channel.desk.android.feature.search

import android.view.View

import base.BaseView2

import com.google.android.material.tabs.TabLayout
import com.dordavel.channel.desk.android.databinding.ActivitySearchBinding

import dagger.hilt.android.AndroidEntryPoint

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

import search.adapter.SearchPagerAdapter

import app.extensions.addTo
import app.extensions.subscribeEach

import app.search.QueryListAdapterModel as SearchController

private fun onCloseClicked(activity: SearchLoungeActivity, view: View) = activity.finish()

private fun forwardDebouncedQuery(activity: SearchLoungeActivity, query: String) {
  activity.submitQuery(query)
}

@AndroidEntryPoint
class SearchLoungeActivity : Hilt_SearchLoungeActivity<ActivitySearchBinding>(), BaseView2 {
  override val navigationState2 get() = navigationState
  val navigationState: SearchLoungeArguments = SearchLoungeArguments()
  private var pagerAdapter: SearchController? = null

  override fun onCreate(): Boolean {
    /**
     * Set up search view
     */
    binding.searchView.hint = Defaults.text.commonSearch.searchPlaceTxt.resolveString(this)

    val pagerAdapter = SearchPagerAdapter(
        activity = this,
        searchType = currentSearchType(),
        channelId = channelId,
        managerId = managerId,
        chatId = navigationState.chatId,
        initialSearchCommands = navigationState.searchCommands.toList(),
    )
    binding.viewPager.adapter = pagerAdapter

    // Picks the first page whose presenter reports the requested initial page type; indexOfFirst
    // yields -1 when no page matches.
    val initialPageType = pagerAdapter.pages.indexOfFirst {
      it.presenter?.getSearchType() == navigationState.initialSearchPageType
    }
    binding.viewPager.setCurrentItem(initialPageType)
    this.pagerAdapter = pagerAdapter

    // A limit equal to the page count keeps every page alive, not only the neighbours of the
    // visible one.
    binding.viewPager.offscreenPageLimit = this.pagerAdapter?.getSize() ?: 1
    binding.tabLayout.setupWithViewPager(binding.viewPager)

    // The when covers every SearchLoungeType, so adding a type forces a choice of tab mode here.
    binding.tabLayout.tabMode = when (currentSearchType()) {
      SearchLoungeType.Team -> TabLayout.MODE_FIXED
      SearchLoungeType.User -> TabLayout.MODE_AUTO
    }

    binding.searchView.debounceObservable.subscribeEach { forwardDebouncedQuery(this, it) }.addTo(this)
    binding.cancelButton.setOnClickListener { onCloseClicked(this, it) }

    // Only a non-empty keyword is put back into the search box, which also takes focus.
    if (!navigationState.keyword.isNullOrEmpty()) {
      restoreKeyword(navigationState.keyword!!)
    }

    return true
  }

  private fun currentSearchType() = navigationState.searchType

  override fun onDestroy() {
    pagerAdapter?.clear()
    super.onDestroy()
  }

  fun submitQuery(query: String) {
    pagerAdapter?.search(query)
  }

  fun restoreKeyword(query: String) {
    binding.searchView.value = query
    binding.searchView.selectEnd()
  }
}
