/*
 * Team picker for a chat. It shows the bar with a disabled Done action, hands the adapter to the
 * presenter, and forwards search text, team taps and Done to the presenter. The presenter calls
 * back through the view methods to enable Done, show the load state and keep the list at the top.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team

import com.dordavel.channel.desk.android.databinding.ActivityAssignToTeamBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.State
import teamcontract.AssignToTeamActions
import teamcontract.AssignToTeamView
import teamlistener.AssignToTeamItemListener
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class AssignToTeamActivity : AssignToTeamBaseActivity<ActivityAssignToTeamBinding>(),
  AssignToTeamView, AssignToTeamItemListener {
  override val navigationState2 get() = navigationState
  val navigationState = AssignToTeamArguments()

  override lateinit var presenter: AssignToTeamActions
  /**
   * Built at construction with this activity as its item listener, so team rows report taps
   * through onTeamSelected.
   */
  private val adapter = AssignToTeamAdapter(this)

  override val isScrollOnTop: Boolean
    get() = !binding.recyclerView.canScrollVertically(-1)

  override fun onCreate(): Boolean {
    return showScreen(this)
      .setTitle(Defaults.assignToTeamTexts.header.resolveString(this))
      .addActionWithText(ActionType.Done, State.Disabled, Defaults.actionTexts.confirm.resolveString(this))
      .let {
        // Without a channel the screen cannot be set up
        channelId?.let {
          // The adapter model is set before initialize because initialize subscribes to search
          // results that are pushed straight into the adapter model; without a channel, onCreate
          // returns false and none of this runs.
          presenter.setAdapterModel(adapter)
          presenter.initialize(it, navigationState.teamId)
          binding.recyclerView.adapter = adapter
          binding.textField.onTextChangeListener = ::onTextChanged
          true
        } ?: false
      }
  }

  override fun onAction(actionType: ActionType) {
    super.onAction(actionType)
    when (actionType) {
      ActionType.Done -> {
        // updateChat returns without doing anything if channelId or sessionToken is null.
        presenter.updateChat(channelId, getSessionToken())
      }
      else -> {}
    }
  }

  override fun setFooterState(state: State) {
    navigationView.updateState(ActionType.Done, state)
  }

  override fun setLoadState(state: LoadState) {
    binding.loadWrapper.loadState = state
  }

  override fun onTeamSelected(teamId: String?) {
    presenter.selectTeam(teamId)
  }

  override fun scrollToTop() {
    binding.recyclerView.scrollToPosition(0)
  }

  private fun onTextChanged(text: String) {
    presenter.search(text)
  }
}
