/*
 * Declares the callback the manager settings presenter uses to show the loaded manager.
 */
package com.dordavel.channel.desk.android.feature.manager_settings

import base.BaseView2
import io.channel.desk.android.domain.model.Manager

interface ManagerSettingsView : BaseView2 {
    fun showManager(manager: Manager)
}
