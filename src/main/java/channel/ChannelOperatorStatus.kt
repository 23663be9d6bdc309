/*
 * Groups a channel's identity, its manager and opened badge counts, the operator's on/off state
 * and the auto-assign capacity into one immutable value, with a nested type for each part.
 */
package channel

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import io.channel.desk.android.domain.model.OperatorStatusType

data class ChannelOperatorStatus(
    val channel: ChannelStatus,
    val managerBadge: ManagerBadgeStatus,
    val openedBadges: List<OpenedBadgeStatus>,
    val operator: OperatorStatus2,
    val autoAssignCapacity: Int,
) {
    data class ChannelStatus(
        val id: String,
        val name: String,
        val avatarUrl: String,
    )

    data class ManagerBadgeStatus(
        val id: String,
        val unread: Int,
        val alert: Int,
    )

    data class OpenedBadgeStatus(
        val id: String,
        val type: OpenedBadge.Type?,
        val count: Int,
    )

    sealed interface OperatorStatus2 {
        /**
         * True for any On, even one whose status type is null.
         */
        fun isOn(): Boolean {
            return this is On
        }

        /**
         * A singleton that holds no status type, unlike On.
         */
        object Off : OperatorStatus2

        data class On(val operatorStatusType: OperatorStatusType.Type?) : OperatorStatus2
    }
}
