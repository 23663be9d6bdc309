/*
 * Sets the user chat title on the navigation bar before the base class's onCreate runs. It exposes
 * the lateinit presenter as releasable.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class UserChatNotificationActivity :
    UserChatNotificationActivityBase(),
    UserChatNotificationView {

    /**
     * Must be assigned before releasable is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: UserChatNotificationPresenter

    override fun getReleasable(): UserChatNotificationPresenter =
        presenter

    override fun onCreate(): Boolean {
        with(showScreen(this).setIcon()) {
            title = resolveString(Defaults.userChatNotification().userChat().title(), this@UserChatNotificationActivity)
        }
        return super.onCreate()
    }
}
