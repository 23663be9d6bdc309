/*
 * Route type whose single case carries the channel and manager ids.
 */
package app.main2.usercontact

sealed interface BlockedUserRoute {

    data class StartBlockedUserListActivity(val channelId: String, val managerId: String) : BlockedUserRoute
}
