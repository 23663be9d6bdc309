/*
 * Contract for committing a list of groups, then running a callback.
 */
package app.usercontact.ui

import io.channel.desk.android.domain.model.Group

interface GroupCommitter {
    fun commitGroups(groups: List<Group>, commitCallback: () -> Unit)
}
