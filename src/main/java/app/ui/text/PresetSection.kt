/*
 * Pairs a preset section label text with the input state for the section name.
 */
package app.ui.text

import app.res.ResourceIds

class PresetSection(
    val presetSectionLabel: TextRes = TextRes(ResourceIds.presetSectionLabel),
    val sectionName: InputState2 = InputState2()
)
