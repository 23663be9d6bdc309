/*
 * Contract of the follower picker: the presenter takes the filter text and selection changes, the
 * view scrolls the list and shows the chosen followers, and the list takes the rows and the chosen
 * followers, calling back once the rows are committed.
 */
package followercontract

import app.followers.FollowerItem
import app.followers.ListItem

interface QuasaRioPresenter {
    fun toggleFollower(item: FollowerItem)
    fun setFilter(filter: String)
    fun setFollowerChecked(item: FollowerItem, checked: Boolean)
}

interface QuasaRioView {
    fun isScrollOnTop(): Boolean
    fun scrollToTop()
    fun showFollowers(followers: List<FollowerItem>)
}

interface FollowerListView {
    fun setItems(items: List<ListItem>, selectedItems: List<FollowerItem>, commitCallback: () -> Unit)
}
