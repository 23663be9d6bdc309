/*
 * Serializable writer record implementing PersonEntity; name, avatarUrl, personType and personId
 * are all nullable and default to null.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.PersonEntity
import kotlinx.serialization.Serializable

@Serializable
class Writer : PersonEntity {
    var name: String? = null
    var avatarUrl: String? = null

    override val personType: String? = null
    override val personId: String? = null
}
