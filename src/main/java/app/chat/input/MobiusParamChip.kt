/*
 * Describes one typed parameter chip in the composer. It holds the chip's current value as text,
 * an optional choice overlay, and a status exposed through StatusProvider.
 */
package app.chat.input

import app.chat.input.ParamEditor.Status2

data class MobiusParamChip(
    val chipId: String,
    val chipName: String,
    val description: String,
    val paramType: ParamType,
    val required: Boolean,
    val chipValue: String,
    val overlay: ChoiceSelection?,
    override val status: Status2,
) : StatusProvider {

    override fun toString(): String {
        return "MobiusParamChipState(id=$chipId, name=$chipName, description=$description, type=$paramType, isRequired=$required, value=$chipValue, overlay=$overlay, status=$status)"
    }

    enum class ParamType {
        Int,
        Bool,
        Float,
        String,
        Unknown
    }
}
