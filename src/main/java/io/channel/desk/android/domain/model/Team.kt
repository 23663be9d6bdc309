/*
 * Holds one channel's team record as a serializable value whose fields all have defaults, so a
 * Team can be built or decoded with fields missing.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.enumerate.AutoAssignOption
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing createdAt becomes 0 but an explicit null stays null, so readers must
 * handle both.
 */
@Serializable
data class Team(
  override val id: String = "",
  override val channelId: String = "",
  val name: String = "",
  val icon: String = "",
  val autoAssignOption: AutoAssignOption = AutoAssignOption.Disabled,
  val removed: Boolean = false,
  val createdAt: Long? = 0,
  val managerIds: List<String>? = null,
  val channelOperationId: String = "",
  val updatedAt: Long? = null,
) : Entity, ChannelEntity
