/*
 * Adapter contract for search hits.
 */
package app.search

import com.dordavel.channel.desk.android.model.api.Hit
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

interface SearchResultAdapterModel : SearchListAdapterModel<Hit> {

    /**
     * Fills the adapter with fresh search results; the groups, direct chats, user chats and users
     * arrive in the same call as the hits.
     */
    fun showSearchResults(items: List<Hit>, groups: List<Group>?, directChats: List<DirectChat>?, userChats: List<UserChat>?, users: List<User>?)

    /**
     * Takes the same inputs as showSearchResults but presents them as recent results.
     */
    fun showRecentResults(items: List<Hit>?, groups: List<Group>?, directChats: List<DirectChat>?, userChats: List<UserChat>?, users: List<User>?)
}
