/*
 * Gathers the operation schedule texts, each with a default, so a no-argument call builds the
 * whole set.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Only selneVik and title can be read from outside; the five private values still shape
 * equals, hashCode and toString.
 */
data class OperationScheduleState(
    private val automation: SwitchSettings = SwitchSettings(),
    val selneVik: NationalSettingsStrings = NationalSettingsStrings(),
    private val allaRex: SwitchText = SwitchText(),
    private val operationTimeSetting: DescriptionAndTitle3 = DescriptionAndTitle3(),
    private val timeScheduling: Description2Data = Description2Data(),
    private val timeZone: TextRes = TextRes(ResourceIds.operationScheduleTimeZone),
    val title: TextRes = TextRes(ResourceIds.operationScheduleTitle),
)
