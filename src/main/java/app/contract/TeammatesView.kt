/*
 * What the teammates presenter asks of its screen: show the load state with the manager count and
 * the team, and keep the list at the top when it already was there.
 */
package app.contract

import base.BaseView2
import com.dordavel.channel.desk.android.enumerate.LoadState
import io.channel.desk.android.domain.model.Team

interface TeammatesView : BaseView2 {
    val isScrollOnTop: Boolean

    fun showLoadState(state: LoadState, totalCount: Int)

    fun showTeam(team: Team?)

    fun scrollToTop()
}
