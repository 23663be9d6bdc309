/*
 * Serializable entity with an id that defaults to empty and a name that only this class can set.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.Serializable

@Serializable
class OneTimeMsg : Entity {
    override val id: String = ""
    var name: String? = null
        private set
}
