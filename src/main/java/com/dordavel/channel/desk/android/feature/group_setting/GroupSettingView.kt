/*
 * Callbacks the presenter uses to show a loaded group, clear field errors and close after a save.
 */
package com.dordavel.channel.desk.android.feature.group_setting

import base.BaseView2 as BaseView
import io.channel.desk.android.domain.model.Group

internal interface GroupSettingView : BaseView {
    fun clearErrors()
    fun showGroup(group: Group?)
    fun finishWithResult(group: Group?)
}
