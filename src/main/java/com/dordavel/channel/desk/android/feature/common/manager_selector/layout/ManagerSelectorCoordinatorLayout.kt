/*
 * Hosts a search input, a horizontal chip row of selections, a vertical result list and a scroll
 * view shown when there are no results. Each text change in the search input is forwarded to
 * queryTextChangeListener. Callers install both adapters through the setters before calling
 * updateListVisibility or the scroll helpers. Those helpers read the adapters' itemCount and treat
 * a missing adapter as zero items.
 */
package com.dordavel.channel.desk.android.feature.common.manager_selector.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.WatchedTextListener
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.LayoutManagerSelectorCoordinatorBinding
import manager.selector.ManagerChipAdapter
import manager.selector.ManagerSelectorAdapter

class ManagerSelectorCoordinatorLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseComponent<LayoutManagerSelectorCoordinatorBinding>(context, attrs, defStyleAttr) {
  /**
   * Receives every search text change; while null, changes are dropped.
   */
  var queryTextChangeListener: ((String) -> Unit)? = null

  init {
    binding.etSearchInput.addWatchedListener(object : WatchedTextListener {
      override fun onWatchedTextChanged(s: String) {
        queryTextChangeListener?.invoke(s)
      }
    })

    // Collapse the app bar as soon as the search input gains focus
    binding.etSearchInput.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        binding.appBar.setExpanded(false, true)
      }
    }
  }

  override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
    // Children given to addChildToRoot go into filterContainer instead of the root; index -1
    // appends them after existing children.
    binding.layoutFilter.addView(child, -1, params)
  }

  fun setSelectorAdapter(adapter: ManagerChipAdapter) {
    binding.recyclerSelectorList.apply {
      this.adapter = adapter
      this.layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
      }
      // With no item animator, chip insertions and removals show without animation.
      this.itemAnimator = null
    }
  }

  fun setResultAdapter(adapter: ManagerSelectorAdapter) {
    binding.recyclerManagerList.apply {
      this.adapter = adapter
      this.layoutManager = LinearLayoutManager(context)
    }
  }

  fun updateListVisibility() {
    val chipCount = binding.recyclerSelectorList.adapter?.itemCount ?: 0
    // No adapter or 0 chips gives GONE; 2 chips gives VISIBLE.
    binding.recyclerSelectorList.visibility = if (chipCount > 0) View.VISIBLE else View.GONE
  }

  fun scrollToLastPosition() {
    val count = binding.recyclerSelectorList.adapter?.itemCount ?: 0
    // With 5 chips this scrolls to index 4; it is skipped at 0 because position -1 is invalid.
    if (count > 0) binding.recyclerSelectorList.layoutManager?.scrollToPosition(count - 1)
  }

  fun scrollToTop() {
    binding.recyclerManagerList.layoutManager?.scrollToPosition(0)
  }

  fun setEmptyState(isEmpty: Boolean) {
    // managerList and scrollView always get opposite visibility; scrollView is shown only when
    // isEmpty is true.
    binding.recyclerManagerList.visibility = if (isEmpty) View.GONE else View.VISIBLE
    binding.nestedScrollView.visibility = if (isEmpty) View.VISIBLE else View.GONE
  }

  fun setSelectorVisibility(visible: Boolean) {
    binding.layoutSort.visibility = if (visible) View.VISIBLE else View.GONE
  }

}
