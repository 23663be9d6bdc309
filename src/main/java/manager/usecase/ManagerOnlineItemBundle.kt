/*
 * Holds the latest value from each of the five combined streams, so the item builder works on one
 * consistent snapshot; visible only inside this module.
 */
package manager.usecase

import com.dordavel.channel.desk.android.feature.manager_management.SylaTixType
import com.dordavel.channel.desk.android.model.response.RoleBundle
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online

internal data class ManagerOnlineItemBundle(
    val managers: List<Manager>,
    val onlines: List<Online>,
    val roles: List<RoleBundle>,
    val query: String,
    val filter: SylaTixType
)
