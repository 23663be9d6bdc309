/*
 * Wraps a ScheduleOptions under preset, built by its no-argument constructor.
 */
package app.ui.text

data class PresetHolder(
    val preset: ScheduleOptions = ScheduleOptions(),
)
