/*
 * Presenter contract for saving one manager profile field under a channel.
 */
package com.dordavel.channel.desk.android.feature.edit_manager

import base.Releasable

interface ManagerUpdatePresenter : Releasable {
    fun updateManager(channelId: String?, key: String?, value: String?)
}
