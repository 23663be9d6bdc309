/*
 * Releasable view for a manager list: shows state, managers and manager details, and reports the
 * selected index.
 */
package managerlist

import base.Releasable
import io.channel.desk.android.domain.model.Manager

interface ManagerListView : Releasable {
    fun showState(obj: Any)

    fun refresh()

    fun showManager(manager: Manager)

    fun showManagerDetail(manager: Manager)

    fun getSelectedIndex(): Int
}
