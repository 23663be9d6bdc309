/*
 * Keeps a private AddTimeRangeHolder as its automation-setting texts, default-constructed unless
 * one is passed.
 */
package app.ui.text

class AutomationHolder(private val automationSetting: AddTimeRangeHolder = AddTimeRangeHolder())
