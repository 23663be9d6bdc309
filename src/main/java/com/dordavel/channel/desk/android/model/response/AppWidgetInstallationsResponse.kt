/*
 * Wraps decoded app widget installations; a missing field decodes as an empty list.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.AppWidget
import kotlinx.serialization.Serializable

@Serializable
data class AppWidgetInstallationsResponse(
    val appWidgetInstallations: List<AppWidget> = emptyList()
)
