/*
 * Loads and saves a chat's description, choosing between group and user-chat backends by chatType.
 * fetchDescription and saveDescription show loading, return early while a request under the same
 * Action is still bound, then dispatch to a per-type request. Each request is registered with
 * addToWithAction under Action.FetchChat or Action.UpdateChat, reports errors to the view, and
 * hides loading when it completes. A successful fetch fills the view and a successful save
 * finishes it. Missing ids or an unsupported chat type hide loading without sending a request.
 */
package app.chatdescription

import api.ChannelApi
import app.di3.AppComponent
import app.entrypoint.EntryPoints
import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import app.userchat.usecase.UpdateUserChatValueUseCase
import app.util2.PayloadBuilder
import base.ActionType2
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.response.GroupResponse
import app.teamchat.repository.GroupRepository
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.rx3.rxSingle
import repository.UserChatRepository
import app.userchat3.UserChatRequestBundle

class ChatDescriptionEditPresenter constructor(
  private val view: ChatDescriptionEditView,
  private val channelId: String?,
  private val chatType: ChatType,
  private val userChatId: String?
) : ScopedDisposablePresenter(),
  ActionType2 {

  /**
   * Resolved once, on first use, from the application instance; every repository and API field
   * below reads from it, so EntryPoints is not touched until a request is made.
   */
  private val appComponent: AppComponent by lazy {
    EntryPoints.fromContext(
      ChannelDeskApplication.application,
      AppComponent::class.java
    )
  }

  private val audioManager: GroupRepository by lazy {
    appComponent.accountRepository()
  }

  private val sdkApi: ChannelApi by lazy {
    appComponent.audioManager()
  }

  private val audioRepository: UserChatRepository by lazy {
    appComponent.messageDispatcher()
  }

  private val updateUserChatValueUseCase: UpdateUserChatValueUseCase by lazy {
    appComponent.templateStore()
  }

  private fun fetchGroupDescription() {
    // A null channelId or userChatId ends the call here and undoes the showLoading from the
    // caller, so loading does not stay shown; every request method repeats this guard.
    val cachedChannelId = channelId ?: run {
      view.hideLoading()
      return
    }

    val cachedChatId = userChatId ?: run {
      view.hideLoading()
      return
    }

    // The suspending fetch is wrapped in rxSingle so it uses the same callback chain and
    // Action.FetchChat registration as the other requests.
    rxSingle {
      audioManager.fetchGroup(cachedChannelId, cachedChatId)
    }.onCompleteSingle {
      onFetchGroupFinally()
    }.onErrorSingle {
      onFetchGroupError(it)
    }.subscribeSingle {
      onFetchGroupSuccess(it)
    }.addToWithAction(this, Action.FetchChat)
  }

  private fun onFetchGroupSuccess(groupResponse: GroupResponse) {
    view.setDescription(groupResponse.group.description)
  }

  private fun onFetchGroupError(channelError: ChannelError) {
    view.showError(channelError)
  }

  private fun onFetchGroupFinally() {
    view.hideLoading()
  }

  private fun fetchUserChatDescription() {
    val cachedChannelId = channelId ?: run {
      view.hideLoading()
      return
    }

    val cachedChatId = userChatId ?: run {
      view.hideLoading()
      return
    }

    rxSingle {
      audioRepository.fetchUserChat(cachedChannelId, cachedChatId)
    }.onCompleteSingle {
      onFetchUserChatFinally()
    }.onErrorSingle {
      onFetchUserChatError(it)
    }.subscribeSingle {
      onFetchUserChatSuccess(it)
    }.addToWithAction(this, Action.FetchChat)
  }

  private fun onFetchUserChatSuccess(userChatRequestBundle: UserChatRequestBundle) {
    view.setDescription(userChatRequestBundle.userChat.description)
  }

  private fun onFetchUserChatFinally() {
    view.hideLoading()
  }

  private fun onFetchUserChatError(channelError: ChannelError) {
    view.showError(channelError)
  }

  private fun updateGroupDescription(description: String?) {
    val cachedChannelId = channelId ?: run {
      view.hideLoading()
      return
    }

    val cachedChatId = userChatId ?: run {
      view.hideLoading()
      return
    }

    // Only the description key is set; a null description is handed to the builder unchanged,
    // whereas the user-chat path substitutes an empty string.
    val body = PayloadBuilder.create()
      .set("description", description)
      .build()

    sdkApi.updateGroup(cachedChannelId, cachedChatId, body)
      .onCompleteSingle {
        onUpdateGroupFinally()
      }.onErrorSingle {
        onUpdateGroupError(it)
      }.subscribeSingle {
        onUpdateGroupSuccess(it)
      }.addToWithAction(this, Action.UpdateChat)
  }

  /**
   * A successful update only closes the screen; the returned group is ignored.
   */
  private fun onUpdateGroupSuccess(it: GroupResponse) {
    view.finish()
  }

  private fun onUpdateGroupError(channelError: ChannelError) {
    view.showError(channelError)
  }

  private fun onUpdateGroupFinally() {
    view.hideLoading()
  }

  private fun updateUserChatDescription(description: String?) {
    val cachedChannelId = channelId ?: run {
      view.hideLoading()
      return
    }

    val cachedChatId = userChatId ?: run {
      view.hideLoading()
      return
    }

    rxSingle {
      updateUserChatValueUseCase.updateUserChatValue(
        cachedChannelId,
        cachedChatId,
        description ?: ""
      )
    }.onCompleteSingle {
      onUpdateUserChatFinally()
    }.onErrorSingle {
      onUpdateUserChatError(it)
    }.subscribeSingle {
      onUpdateUserChatSuccess(it)
    }.addToWithAction(this, Action.UpdateChat)
  }

  /**
   * The use case yields Unit, so success only closes the screen.
   */
  private fun onUpdateUserChatSuccess(it: Unit) {
    view.finish()
  }

  private fun onUpdateUserChatError(channelError: ChannelError) {
    view.showError(channelError)
  }

  private fun onUpdateUserChatFinally() {
    view.hideLoading()
  }

  /**
   * A save made while Action.UpdateChat is still bound is dropped, so repeated calls send one
   * update at a time.
   */
  override fun saveDescription(description: String?) {
    if (isBound(Action.UpdateChat)) {
      return
    }

    view.showLoading()

    // Only Group and UserChat are handled; any other chatType hides the loading just shown and
    // sends nothing.
    when (chatType) {
      ChatType.Group -> updateGroupDescription(description)
      ChatType.UserChat -> updateUserChatDescription(description)
      else -> view.hideLoading()
    }
  }

  fun fetchDescription() {
    // Same guard as saveDescription but keyed by Action.FetchChat, so a pending fetch does not
    // block a save or the reverse.
    if (isBound(Action.FetchChat)) {
      return
    }

    view.showLoading()

    when (chatType) {
      ChatType.Group -> fetchGroupDescription()
      ChatType.UserChat -> {
        fetchUserChatDescription()
      }
      else -> view.hideLoading()
    }
  }
}
