/*
 * Serializable app record, where only description and avatarUrl may hold null.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class App(
    val id: String,
    val title: String,
    val description: String?,
    val avatarUrl: String?,
    val isBuiltIn: Boolean
)
