/*
 * Pairs a StepSections default and a SectionsButtons default under base and common.
 */
package app.ui.text

class BaseCommonConfig(
    val base: StepSections = StepSections(),
    val common: SectionsButtons = SectionsButtons(),
)
