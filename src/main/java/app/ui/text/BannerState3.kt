/*
 * Wraps a DoNotDisturbSettingsState as the banner text, created fresh by default.
 */
package app.ui.text

public class BannerState3(
    private val banner: DoNotDisturbSettingsState = DoNotDisturbSettingsState(),
)
