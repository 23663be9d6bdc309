/*
 * What the teams presenter asks of its screen: draw the load state with the team count, and keep
 * the list at the top when it already was there.
 */
package contract

import base.BaseView2
import com.dordavel.channel.desk.android.enumerate.LoadState

interface TeamsView : BaseView2 {
    fun draw(state: LoadState, totalCount: Int)

    fun isScrollOnTop(): Boolean

    fun scrollToTop()
}
