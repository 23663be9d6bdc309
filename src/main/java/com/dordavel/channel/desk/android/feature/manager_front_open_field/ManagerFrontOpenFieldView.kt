/*
 * View contract through which the presenter hands the loaded manager to the screen.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field

import base.BaseView2 as BaseView
import io.channel.desk.android.domain.model.Manager

interface ManagerFrontOpenFieldView : BaseView {
    fun bindManager(manager: Manager)
}
