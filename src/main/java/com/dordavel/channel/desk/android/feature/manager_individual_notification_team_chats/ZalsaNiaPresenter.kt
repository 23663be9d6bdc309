/*
 * Presenter contract: setModel must be called before loadZalsaNia delivers results.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import base.Releasable

interface ZalsaNiaPresenter : Releasable {
    fun setModel(model: ZalsaNiaModel)
    fun loadZalsaNia(channelId: String)
}
