/*
 * Converts a ParamDefinition into a MobiusParamChip, mapping its type one to one and choosing how
 * the chip offers values.
 */
package app.chat.input

import com.dordavel.channel.desk.android.model.entity.nameDesc.description
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import io.channel.desk.android.domain.model.ParamDefinition
import kotlinx.collections.immutable.toImmutableList

/**
 * This when is used as an expression and so must cover every type; a new Type value with no branch
 * here stops compilation.
 */
internal fun ParamDefinition.toParamType(): MobiusParamChip.ParamType = when (type) {
    ParamDefinition.Type.String ->MobiusParamChip.ParamType.String
    ParamDefinition.Type.Bool -> MobiusParamChip.ParamType.Bool
    ParamDefinition.Type.Int -> MobiusParamChip.ParamType.Int
    ParamDefinition.Type.Float -> MobiusParamChip.ParamType.Float
    ParamDefinition.Type.Unknown -> MobiusParamChip.ParamType.Unknown
}

/**
 * Every chip starts Closed, with an empty string as its sixth argument. The chip's id is the
 * definition's default name, its name the definition's name, and a null description becomes empty.
 */
internal fun ParamDefinition.toParamField(): MobiusParamChip =
    MobiusParamChip(
        chipId = defaultName,
        chipName = name,
        description = description.orEmpty(),
        paramType = toParamType(),
        required = required,
        "",
        status = ParamEditor.Status2.Closed,
        overlay =
            if (!choices.isNullOrEmpty()) {
                // Non-empty choices take priority over autoComplete; the isNullOrEmpty check above
                // means choices is non-null here.
                ChoiceSelection.Choices(choices!!.toImmutableList())
            } else if (
                autoComplete == true
            ) {
                // Reached only when choices are null or empty and autoComplete is exactly true; a
                // null autoComplete counts as false.
                ChoiceSelection.AutoCompleteEnabled
            } else {
                // Neither case applies, for example empty choices with autoComplete false, so the
                // chip has no selection.
                null
            },
    )
