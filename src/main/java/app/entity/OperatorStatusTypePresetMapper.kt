/*
 * Maps operator status type presets between entity and domain forms, and only the entity-bound
 * direction copies stateValue.
 */
package app.entity

import io.channel.desk.android.domain.model.OperatorStatusTypePreset

/**
 * The entity's stateValue is not passed here.
 */
fun OperatorStatusTypePresetEntity.toOperatorStatusTypePreset(): OperatorStatusTypePreset = OperatorStatusTypePreset(
    state = state,
    types = types
)

fun OperatorStatusTypePreset.toOperatorStatusTypePresetEntity(): OperatorStatusTypePresetEntity =
    OperatorStatusTypePresetEntity(
        stateValue = stateValue,
        state = state,
        types = types
    )
