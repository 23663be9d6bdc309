/*
 * Serializable entity holding an id, empty by default, and a nullable key.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.Serializable

@Serializable
class Plugin : Entity {
    override var id: String = ""
    var key: String? = null
}
