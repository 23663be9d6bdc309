/*
 * Creates a group chat in a channel when the user taps done. It posts the title, scope,
 * description and icon from the view, marks the tutorial step complete in tutorial mode, then
 * prepares the new chat and notifies the view. Dependencies are fetched lazily from the
 * application's entry points. The manager selector inherited from the base presenter starts with
 * at most the one manager passed in.
 */
package creategroup

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import dagger.hilt.EntryPoints
import app.extensions.addToWithAction
import app.extensions.listOfOne
import app.valratra.onCompleteSingle
import app.util2.PayloadBuilder
import app.util2.ResUtils2
import contract.CreateGroupView
import di.ApiEntryPoint
import quadedex.serialNameOrNull
import manager.selector.AbsManagerSelectorPresenter
import tutorial.TutorialEntryPoint

class CreateGroupPresenter(
  private val view: CreateGroupView,
  channelId: String?,
  private val managerId: String?,
  private val tutorialMode: Boolean,
  private val initialTeamChatSectionId: String?,
) : AbsManagerSelectorPresenter(view, channelId) {

  /**
   * Resolved on first use, so nothing is looked up until a group is created.
   */
  private val apiEntryPoint by lazy {
    EntryPoints.get(ChannelDeskApplication.application, ApiEntryPoint::class.java)
  }

  private val tutorialRepository by lazy {
    EntryPoints.get(ChannelDeskApplication.application, TutorialEntryPoint::class.java).tutorialRepository()
  }

  private val groupApi by lazy {
    apiEntryPoint.groupApi()
  }

  override fun showLoading() {
    val action = Action.CreateChat
    // Does nothing while a create request is already running or when no channel is known.
    if (!isActionRunning(action) && channelId != null) {
      view.setLoadingMessage(ResUtils2.getString("create_group_chat.creating_message"))
      view.showLoading()
      groupApi
        .createGroup(
          channelId,
          PayloadBuilder.create()
            .add("title", view.getGroupTitle())
            .add("scope", view.getGroupScope())
            .add("description", view.getGroupDescription())
            .add("icon", view.getGroupIcon())
            .build(),
          initialTeamChatSectionId,
        )
        .flatMap { groupResponse ->
          // In tutorial mode the CreateGroup step is reported before the group is passed on.
          if (tutorialMode) {
            // Wraps the suspending repository call in a Single and then maps back to the group
            // response, so the success handler receives the same value in both branches.
            rxSingle {
              tutorialRepository.completeTutorialStep(
                channelId,
                TutorialType.Base.serialNameOrNull() ?: "_Unknown",
                TutorialStepType.CreateGroup.serialNameOrNull() ?: "_Unknown",
              )
            }.map { groupResponse }
          } else {
            Single.just(groupResponse)
          }
        }
        .onCompleteSingle { view.hideLoading() }
        .onError { view.showError(it) }
        .onSuccess { response ->
          prepareChat(ChatType.Group, response.group.id) {
            view.onGroupCreated(response.group.id)
          }
        }
        .addToWithAction(this, action)
    }
  }

  override fun initialManagerIds(): Observable<Set<String>> {
    // A null managerId yields an empty set, and "m1" yields setOf("m1").
    return managerId.listOfOne().filterNotNull().toSet().let { Observable.just(it) }
  }
}
