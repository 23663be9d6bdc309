/*
 * Wraps advancedSettings, which defaults to a new MobileNotificationHolder on each construction.
 */
package app.ui.text

class AdvancedSettingsPanel(
    private val advancedSettings: MobileNotificationHolder =
        MobileNotificationHolder()
)
