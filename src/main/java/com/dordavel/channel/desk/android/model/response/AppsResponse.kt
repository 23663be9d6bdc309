/*
 * Serializable response pairing App entries with Command entries; both lists lack defaults, so
 * decoding requires each.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.App
import io.channel.desk.android.domain.model.Command
import kotlinx.serialization.Serializable

@Serializable
data class AppsResponse(
    val apps: List<App>,
    val commands: List<Command>
)
