package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.entity.PersonEntity
import kotlinx.serialization.Serializable

/** @suppress */
@Serializable
class Online(
    override var id: String,
    override var channelId: String,
    override var personType: String? = null,
    override var personId: String? = null,
) : Entity, ChannelEntity, PersonEntity
