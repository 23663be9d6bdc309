/*
 * Presenter that loads a manager's importance definition and forwards each option toggle to its
 * own use case. Every subscription is added to this ScopedDisposablePresenter, so all of them are
 * held by the presenter. The load pushes its result into the view. The updates attach no success
 * callback here, so the view is not refreshed after a save.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance

import app.extensions.addTo
import app.manager.notification.GetImportantMessageTypeUseCase
import app.manager.notification.UpdateDefaultAllMentionImportantUseCase
import app.manager.notification.UpdateUserMessageImportantUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.subscribeCompletable
import app.valratra.onErrorSingle

class ManagerNotificationDefineImportancePresenterImpl(
  private val view: ManagerNotificationDefineImportanceView,
  private val getImportantMessageTypeUseCase: GetImportantMessageTypeUseCase,
  private val updateDefaultAllMentionImportantUseCase: UpdateDefaultAllMentionImportantUseCase,
  private val updateUserMessageImportantUseCase: UpdateUserMessageImportantUseCase
) : ScopedDisposablePresenter(), ManagerNotificationDefineImportancePresenter {

  /**
   * Receives the option's new selected state from the screen's click listener; channelId comes
   * from the screen, not from the loaded definition.
   */
  override fun updateUserMessageImportant(channelId: String, importance: Boolean) {
    updateUserMessageImportantUseCase.updateUserMessageImportant(channelId, importance)
      .subscribeCompletable()
      .addTo(this)
  }

  override fun updateDefaultAllMentionImportant(channelId: String, importance: Boolean) {
    updateDefaultAllMentionImportantUseCase.updateDefaultAllMentionImportant(channelId, importance)
      .subscribeCompletable()
      .addTo(this)
  }

  /**
   * If the fetch fails the screen is closed through view.finish() rather than showing options in
   * an unknown state; on success the one definition drives both the checks and the selected
   * indices.
   */
  override fun loadImportantMessageDefinition(managerId: String) {
    getImportantMessageTypeUseCase.fetchImportantMessageType(managerId)
      .onErrorSingle { view.finish() }
      .subscribe { view.setImportantMessageDefinition(it) }
      .addTo(this)
  }
}
