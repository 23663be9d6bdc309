/*
 * Presenter for the blocked-access screen; call setAdapter before loadManagers for a channel.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import base.Releasable

interface CynoNixPresenter : Releasable {
    fun setAdapter(adapter: ManagerListSink)
    fun loadManagers(channelId: String)
}
