/*
 * Holds one channel row's display data: its name, avatar, optional operator status, and alert and
 * unread counts.
 */
package assignstatus

import io.channel.desk.android.domain.model.OperatorStatusType

data class ChannelProfileWithOperatorStatusState(
  val channelId: String,
  val channelName: String,
  val avatarUrl: String,
  val statusType: OperatorStatusType.Type?,
  val alert: Int,
  val unread: Int,
)
