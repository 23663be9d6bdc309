/*
 * Carries an app's id and title; only avatarUrl may be null.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AppSummary(
    val id: String,
    val avatarUrl: String?,
    val title: String
)
