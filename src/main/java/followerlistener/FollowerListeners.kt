/*
 * Listeners of the follower list: a tapped follower row, and the chosen followers shown above the
 * list.
 */
package followerlistener

import app.followers.FollowerItem

interface FollowerClickListener {
    fun onFollowerClick(item: FollowerItem)
}

interface SectionListener {
    fun showFollowers(followers: List<FollowerItem>)
}
