/*
 * Serializable invitation record with all-optional mutable fields; count and timestamps default to
 * zero rather than null.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
class Invitation : java.io.Serializable {
  var channelId: String? = null
  var key: String? = null
  var url: String? = null
  var hostId: String? = null
  var count: Int? = 0
  var createdAt: Long? = 0L
  var expiresAt: Long? = 0L
}
