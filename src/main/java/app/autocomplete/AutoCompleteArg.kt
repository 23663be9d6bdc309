/*
 * Serializable holder for one autocomplete argument: its name, its value and whether it has focus,
 * under a fixed serial name.
 */
package app.autocomplete

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.domain.usecase.common.app_command.model.AutoCompleteArg")
data class AutoCompleteArg(
    val focused: Boolean,
    val name: String,
    val value: String,
)
