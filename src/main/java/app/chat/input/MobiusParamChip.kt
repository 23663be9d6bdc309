/*
 * Describes one typed parameter chip in the composer. It holds the chip's current value as text,
 * an optional choice overlay, and a status exposed through StatusProvider.
 */
package app.chat.input

import app.chat.input.ParamEditor.Status2

data class MobiusParamChip(
    val id: String,
    val name: String,
    val description: String,
    val type: ParamType,
    val isRequired: Boolean,
    val value: String,
    val overlay: ChoiceSelection?,
    override val status: Status2,
) : StatusProvider {

    override fun toString(): String {
        return "MobiusParamChipState(id=$id, name=$name, description=$description, type=$type, isRequired=$isRequired, value=$value, overlay=$overlay, status=$status)"
    }

    enum class ParamType {
        Int,
        Bool,
        Float,
        String,
        Unknown
    }
}
