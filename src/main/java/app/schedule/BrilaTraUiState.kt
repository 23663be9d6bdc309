/*
 * UI state for choosing a schedule preset, deriving whether scheduling is allowed.
 */
package app.schedule

import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam

data class BrilaTraUiState(
    val mobiusConfig: MobiusConfig,
    val mobiusDynamicParam: MobiusDynamicParam,
    val selectedTime: ScheduledTime?,
    val hasContent: Boolean
) {
    /**
     * Set once at construction; a selected time with no content gives false.
     */
    val canSchedule: Boolean = selectedTime != null && hasContent
}
