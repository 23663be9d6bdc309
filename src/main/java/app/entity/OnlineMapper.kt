/*
 * Converts Online between its Room entity and domain model using matching field names, and
 * nullable personType and personId pass through unchanged.
 */
package app.entity

import io.channel.desk.android.domain.model.Online

fun OnlineEntity.toOnline(): Online = Online(
    id = this.id,
    channelId = this.channelId,
    personType = this.personType,
    personId = this.personId
)

fun Online.toOnlineEntity(): OnlineEntity = OnlineEntity(
    id = this.id,
    channelId = this.channelId,
    personType = this.personType,
    personId = this.personId
)
