/*
 * Serializable campaign record: an Entity id defaulting to empty, plus a name that only the class
 * itself can set.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.Serializable

@Serializable
class Campaign : Entity {
    override val id: String = ""
    var name: String? = null
        private set
}
