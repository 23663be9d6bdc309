/*
 * Shared base for assign screens. It builds the navigation bar and lets a subclass set itself up
 * through init. It then routes search text, item clicks and the Done action to a nullable
 * action handler. Every call uses a safe call, so input that arrives while the handler is null is
 * dropped.
 */
package com.dordavel.channel.desk.android.feature.assign.activity

import androidx.core.view.isVisible
import assigncontract.AssignActionHandler
import assigncontract.AssignListener
import assignitem.AssignItem
import assignscroll.ListScrollHandler
import app.activity.base.BaseNavigationActivity
import com.dordavel.channel.desk.android.databinding.ActivityAssignBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

abstract class BaseAssignActivity : BaseNavigationActivity<ActivityAssignBinding>(), AssignListener,
  ListScrollHandler {

  abstract fun init()

  abstract val actionHandler: AssignActionHandler?

  private fun onTextChanged(input: String) {
    actionHandler?.search(input)
  }

  override fun onItemClicked(item: AssignItem) {
    actionHandler?.selectItem(item)
  }

  override fun setEmptyState(isEmpty: Boolean) {
    // The list and the empty view are always shown one at a time, never both.
    binding.recyclerView.isVisible = !isEmpty
    binding.emptyView.isVisible = isEmpty
  }

  /**
   * canScrollVertically(-1) is false only when the list cannot move further up, so this reads true
   * exactly at the top.
   */
  override val isScrollOnTop: Boolean
    get() = !binding.recyclerView.canScrollVertically(-1)

  override fun onCreate(): Boolean {
    showScreen(this)
      .setTitle(Defaults.assignTexts.title.resolveString(this))
      .addActionWithState(ActionType.Refresh, State.Hidden)
      .addTextAction(ActionType.Done, Defaults.actionTexts.done.resolveString(this))

    // init runs before the text listener is attached, so no search reaches the handler before the
    // subclass has set it up.
    init()

    binding.textField.onTextChangeListener = ::onTextChanged

    return true
  }

  override fun onAction(actionType: ActionType) {
    super.onAction(actionType)
    when (actionType) {
      ActionType.Done -> actionHandler?.assign(channelId, getSessionToken())
      else -> {}
    }
  }

  override fun scrollToTop() {
    binding.recyclerView.layoutManager?.scrollToPosition(0)
  }
}
