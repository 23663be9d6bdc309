/*
 * Carries out the chat commands for the snooze screen. openChat loads the chat through an Rx use
 * case and hands it to the view, while snoozeUserChat calls a suspending use case inside
 * presenterScope. Both report to the view through ChatStateListener.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting

import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteMaybe
import app.snooze.GetUserChatRequestUseCase
import app.snooze.SnoozeDuration
import app.userchat.usecase2.SetUserChatDurationUseCase
import chat.actions.ChatCommandActions
import chat.actions.ChatStateListener
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.launch

class BrimeTroPresenter(
    private val view: ChatStateListener,
    private val getUserChatRequestUseCase: GetUserChatRequestUseCase,
    private val snoozeUserChatRequestUseCase: SetUserChatDurationUseCase
) : ScopedDisposablePresenter(), ChatCommandActions {

  private var tags = listOf<String>()

  override fun openChat(channelId: String, chatId: String) {
    val action = Action.FetchChat
    // While a FetchChat subscription is still bound, repeat calls return early, so only one load
    // runs at a time.
    if (isBound(action)) return

    view.dismissKeyboard()
    getUserChatRequestUseCase.execute(channelId, chatId)
        .onCompleteMaybe { view.hideProgress() }
        .onError { view.finish() }
        .subscribe { userChat ->
          tags = userChat?.tags ?: emptyList()
          userChat?.let { view.updateUserChat(it) }
        }
        .addToWithAction(this, action)
  }

  override fun snoozeUserChat(channelId: String, userChatId: String, snoozeDuration: SnoozeDuration) {
    presenterScope.launch {
      view.dismissKeyboard()
      // Any exception from setDuration is shown as a ChannelError. On success the view shows its
      // toast, then finishes with result code 66.
      runCatching {
        snoozeUserChatRequestUseCase.setDuration(channelId, userChatId, snoozeDuration.value)
      }.onSuccess {
        view.refresh()
        view.finish(resultCode = 66)
      }.onFailure { exception ->
        view.showChannelError(ChannelError.newInstance(exception))
      }
      // Runs after either outcome, so progress is hidden on success and on failure.
      view.hideProgress()
    }
  }
}
