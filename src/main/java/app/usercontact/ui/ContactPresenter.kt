/*
 * Presenter contract for contact search and channel selection, taking a GroupCommitter model.
 */
package app.usercontact.ui

import base.Releasable

interface ContactPresenter: Releasable {
    fun search(query: String)
    fun selectChannel(channelId: String)
    fun setModel(model: GroupCommitter)
}
