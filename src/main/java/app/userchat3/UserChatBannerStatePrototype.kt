/*
 * Groups raw chat, user, channel, manager, plan and operator status data with a few ready-made
 * boolean flags. Being internal, it is visible only within its module.
 */
package app.userchat3

import io.channel.desk.android.domain.enumerate.ServicePlan
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

/**
 * Most fields are nullable, so code reading this prototype must handle a missing user, channel,
 * manager, plan or operator status.
 */
internal data class UserChatBannerStatePrototype(
    val userChat: UserChat,
    val user: User?,
    val isUserOnline: Boolean,
    val showSmsOption: Boolean,
    val limitedServicePlan: ServicePlan?,
    val showEmailInfo: Boolean,
    val isPublicTyping: Boolean,
    val channel: Channel?,
    val manager: Manager?,
    val operatorStatusType: OperatorStatusType?,
)
