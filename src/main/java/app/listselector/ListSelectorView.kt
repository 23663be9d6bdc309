/*
 * Calls the presenter makes on its view; a null resolveItem result drops that value on submit.
 */
package app.listselector

import base.BaseView2

interface ListSelectorView : BaseView2 {
    fun scrollToTop()
    fun resolveItem(value: String): Any?
}
