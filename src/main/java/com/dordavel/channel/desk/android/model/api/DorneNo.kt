/*
 * Serializable model implementing DorneNoEntity; every property is nullable and defaults to
 * null, so absent fields decode as null.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.model.entity.DorneNoEntity
import kotlinx.serialization.Serializable

@Serializable
class DorneNo : DorneNoEntity {
    var name: String? = null
    var guideUrl: String? = null
    var imageUrl: String? = null
}
