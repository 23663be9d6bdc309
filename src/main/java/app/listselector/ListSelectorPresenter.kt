/*
 * Actions the view forwards to its presenter, which is also Releasable.
 */
package app.listselector

import base.Releasable

interface ListSelectorPresenter : Releasable {
    fun removeValue(value: String)
    fun submit()
    fun toggleValue(value: String)
    fun fetchRecentValues(query: String)
    fun addValue(value: String)
}
