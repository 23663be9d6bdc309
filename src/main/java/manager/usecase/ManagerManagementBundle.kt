/*
 * Pairs a manager with its resolved role and its online entry, which is null when none was found.
 */
package manager.usecase

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.Role

data class ManagerManagementBundle(
    val manager: Manager,
    val online: Online?,
    val role: Role
)
