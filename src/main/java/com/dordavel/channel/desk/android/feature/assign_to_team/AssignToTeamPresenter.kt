/*
 * Drives the team picker. The search text and the chosen team live in two BehaviorSubjects handed
 * to the search use case, and each emitted list goes to the adapter model and the load state. Done
 * sends the chosen team to the update use case. setAdapterModel must be called before initialize.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import app.extensions.addTo
import app.extensions.addToWithAction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.subscribeFlowable
import teamcontract.AssignToTeamActions
import teamcontract.AssignToTeamAdapterModel
import teamcontract.AssignToTeamView
import teamitem.AssignToTeamItem
import usecase.assign_to_team.SearchTeamUseCase
import usecase.assign_to_team.UpdateAssignToTeamUseCase

class AssignToTeamPresenter(
  private val view: AssignToTeamView,
  private val searchTeamUseCase: SearchTeamUseCase,
  private val updateAssignToTeamUseCase: UpdateAssignToTeamUseCase
) : ScopedDisposablePresenter(), AssignToTeamActions {

  private lateinit var adapterModel: AssignToTeamAdapterModel
  /**
   * The team the screen opened with, kept as the baseline for enabling Done.
   */
  private var selectedTeamId: String? = null
  private val querySubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  private val teamSubject: BehaviorSubject<NonNullBundle<String>> =
    BehaviorSubject.createDefault(NonNullBundle<String>(null))

  override fun setAdapterModel(adapterModel: AssignToTeamAdapterModel) {
    this.adapterModel = adapterModel
  }

  override fun selectTeam(value: String?) {
    // Done is enabled only when the pick differs from the opening team. For example, if the screen
    // opened with "t1", picking "t1" disables Done, and picking null to unassign enables it.
    view.setFooterState(if (value == selectedTeamId) State.Disabled else State.Visible)
    teamSubject.onNext(NonNullBundle(value))
  }

  fun getSelectedTeamId(): String? {
    return teamSubject.value?.value
  }

  override fun search(query: String) {
    querySubject.onNext(query)
  }

  override fun initialize(channelId: String, teamId: String?) {
    // Set before selectTeam, so the first footer check compares the team with itself and leaves
    // Done disabled.
    selectedTeamId = teamId
    selectTeam(teamId)
    searchTeamUseCase(channelId, querySubject.toFlowable(LATEST), teamSubject.toFlowable(LATEST))
      .subscribeFlowable { onSearchResults(it) }
      .addTo(this)
  }

  private fun onSearchResults(items: List<AssignToTeamItem>) {
    // Read before the list is replaced, so the scroll decision follows where the user was, not the
    // position after the new rows arrive.
    val isScrollOnTop = view.isScrollOnTop
    adapterModel.setItems(items) { scrollToTopIfNeeded(isScrollOnTop) }
    val state = if (items.isEmpty()) LoadState.Empty else LoadState.Idle
    view.setLoadState(state)
  }

  private fun scrollToTopIfNeeded(isScrollOnTop: Boolean) {
    if (isScrollOnTop) {
      view.scrollToTop()
    }
  }

  override fun updateChat(channelId: String?, chatId: String?) {
    if (channelId == null || chatId == null) return
    view.setContentHidden(false)
    // closeView runs after both success and error, so the screen always finishes; on error the
    // channel error is shown first.
    updateAssignToTeamUseCase(channelId, chatId, getSelectedTeamId())
      .onCompleteCompletable { onUpdateSuccess() }
      .onError { onUpdateError(it); closeView() }
      .subscribe { closeView() }
      .addToWithAction(this, Action.UpdateChat)
  }

  private fun onUpdateSuccess() {
    view.hideProgress()
  }

  private fun onUpdateError(ex: ChannelError) {
    view.showChannelError(ex)
  }

  private fun closeView() {
    view.finish()
  }
}
