/*
 * What the assign-to-team presenter asks of its screen, besides the base view's progress, error
 * and finish calls.
 */
package teamcontract

import base.BaseView2
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.State

interface AssignToTeamView : BaseView2 {
    val presenter: AssignToTeamActions
    val isScrollOnTop: Boolean
    fun setFooterState(state: State)
    fun setLoadState(state: LoadState)
    fun scrollToTop()
}
