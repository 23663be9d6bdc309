/*
 * Sets the direct chat title on the navigation bar before the base class's onCreate runs. It
 * exposes the lateinit presenter as releasable.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class DirectChatNotificationActivity :
    DirectChatNotificationActivityBase(),
    DirectChatNotificationView {

    /**
     * Must be assigned before releasable is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DirectChatNotificationPresenter

    override fun getReleasable(): DirectChatNotificationPresenter =
        presenter

    override fun onCreate(): Boolean {
        with(showScreen(this).setIcon()) {
            title = resolveString(Defaults.notification().directChat().title(), this@DirectChatNotificationActivity)
        }
        return super.onCreate()
    }
}
