/*
 * A presenter contract: bind a view for a channel and manager, then release it.
 */
package app.solmenex

import base.Releasable

interface SolmeNexPresenter : Releasable {
    fun bindDialog(dialog: SolmeNexView, channelId: String, managerId: String)
}
