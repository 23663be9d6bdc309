/*
 * View contract for showing load state, toggling progress and scrolling to top.
 */
package app.usercontact.ui

import base.BaseView2
import com.dordavel.channel.desk.android.enumerate.LoadState

interface ContactView: BaseView2 {
    fun showLoadState(state: LoadState)
    fun setProgressVisible(show: Boolean)
    fun scrollToTop()
}
