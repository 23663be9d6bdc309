/*
 * What the manager status presenter asks of its screen: show the manager, the pinned and unpinned
 * recent statuses and the suggestions, clear the form's errors, and report an unknown error.
 */
package contract

import base.BaseView2
import com.dordavel.channel.desk.android.model.api.RecentStatus
import io.channel.desk.android.domain.model.Manager

interface ManagerStatusView : BaseView2 {
    fun bindManager(manager: Manager?)

    fun showPinnedStatuses(pinnedStatus: List<RecentStatus>?, unpinnedStatus: List<RecentStatus>?)

    fun showSuggestions(suggestions: List<RecentStatus>?)

    fun clearErrors()

    fun showUnknownError()
}
