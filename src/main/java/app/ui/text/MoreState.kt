/*
 * Wraps one AdvancedSettingsPanel, built with its defaults and kept private to the class.
 */
package app.ui.text

class MoreState(
    private val more: AdvancedSettingsPanel = AdvancedSettingsPanel()
)
