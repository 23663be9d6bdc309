/*
 * Serializable wrapper around a single Plugin, which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Plugin
import kotlinx.serialization.Serializable

@Serializable
class PluginResponse(
    val plugin: Plugin?,
)
