/*
 * View that displays a manager count.
 */
package managerlist

import base.BaseView2

interface ManagerCountView: BaseView2 {

    fun showCount(count: Int)
}
