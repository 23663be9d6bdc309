/*
 * Sets the group title on the navigation bar before the base class's onCreate runs. It exposes the
 * lateinit presenter as releasable.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class GroupNotificationActivity : GroupNotificationActivityBase(), GroupNotificationView {
    /**
     * Must be assigned before releasable is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: GroupNotificationPresenter

    override fun getReleasable(): GroupNotificationPresenter =
        presenter

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().apply {
            title = resolveString(Defaults.groupNotification().group().title(), this@GroupNotificationActivity)
        }
        return super.onCreate()
    }
}
