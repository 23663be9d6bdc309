package norberex

import base.BaseView2

/**
 * Screen contract that the presenter calls back with showEnabled once enabling succeeds.
 */
interface NorbeRexErrorView : BaseView2 {
    fun showEnabled()
}
