/*
 * Serializable record linking an id, an appId and an appWidgetId.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class AppWidget(
    val id: String,
    val appId: String,
    val appWidgetId: String
)
