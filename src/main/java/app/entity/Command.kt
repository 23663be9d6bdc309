/*
 * Describes an app command call: the app, the command id and its parameters.
 */
package app.entity

import io.channel.desk.android.domain.model.AnyMap

data class Command(
    val id: String,
    val isPrivate: Boolean,
    val appId: String,
    val commandId: String,
    val commandParams: AnyMap,
)
