/*
 * Serializable marketing record that implements Entity, so its id is a var.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.enumerate.MarketingType
import kotlinx.serialization.Serializable

@Serializable
class UserChatMarketing(
    override var id: String = "",
    val type : MarketingType? = null
) : Entity
