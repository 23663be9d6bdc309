/*
 * Creates a group chat in a channel when the user taps done. It posts the title, scope,
 * description and icon from the view, marks the tutorial step complete in tutorial mode, then
 * prepares the new chat and notifies the view. Dependencies are fetched lazily from the
 * application's entry points. The manager selector inherited from the base presenter leaves out
 * the one manager passed in, who is in the new group as its creator.
 */
package creategroup

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import dagger.hilt.EntryPoints
import app.extensions.addToWithAction
import app.extensions.listOfOne
import app.valratra.onCompleteSingle
import app.util2.PayloadBuilder
import app.di3.AppComponent
import app.util2.ResUtils2
import contract.CreateGroupView
import manager.selector.AbsManagerSelectorPresenter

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
    EntryPoints.get(ChannelDeskApplication.application, AppComponent::class.java)
  }

  private val tutorialRepository by lazy {
    EntryPoints.get(ChannelDeskApplication.application, AppComponent::class.java).tutorialRepository()
  }

  private val groupApi by lazy {
    apiEntryPoint.syncScheduler()
  }

  override fun showLoading() {
    val action = Action.CreateChat
    // Does nothing while a create request is already running or when no channel is known.
    val channelId = getChannelId()
    if (!isBound(action) && channelId != null) {
      view.showToast(ResUtils2.getString("create_group_chat.creating_message"))
      view.setContentHidden(false)
      groupApi
        .createGroup(
          channelId,
          PayloadBuilder.create()
            .putString("title", view.getGroupTitle())
            .putString("scope", view.getGroupScope())
            .putString("description", view.getGroupDescription())
            .putString("icon", view.getGroupIcon())
            .build(),
          initialTeamChatSectionId,
        )
        .flatMap { groupResponse ->
          // In tutorial mode the CreateGroup step is reported before the group is passed on.
          if (tutorialMode) {
            // Wraps the suspending repository call in a Single and then maps back to the group
            // response, so the success handler receives the same value in both branches.
            rxSingle {
              tutorialRepository.getTutorialStep(
                channelId,
                TutorialType.Base,
                TutorialStepType.CreateGroup,
              )
            }.map { groupResponse }
          } else {
            Single.just(groupResponse)
          }
        }
        .onCompleteSingle { view.hideProgress() }
        .onError { view.showChannelError(it) }
        .onSuccess { response ->
          inviteToChat(ChatType.Group, response.group.id) {
            view.onGroupCreated(response.group.id)
          }
        }
        .addToWithAction(this, action)
    }
  }

  override fun getExceptIdsObservable(): Flowable<Set<String>> {
    // A null managerId yields an empty set, and "m1" yields setOf("m1").
    return managerId.listOfOne().filterNotNull().toSet().let { Flowable.just(it) }
  }
}
