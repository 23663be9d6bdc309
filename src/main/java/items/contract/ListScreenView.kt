/*
 * Contract for a list screen's empty flag, count with its change, scroll position, loading and
 * progress.
 */
package items.contract

import base.BaseView2 as BaseView

interface ListScreenView : BaseView {
    fun setEmptyVisible(isEmpty: Boolean)
    fun updateCount(count: Int, delta: Int)
    fun scrollToTop()
    fun setLoading(enable: Boolean)
    fun showProgress(show: Boolean)
}
