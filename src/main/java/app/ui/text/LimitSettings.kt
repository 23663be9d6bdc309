/*
 * Groups limit texts, and every field gets a fresh default instance per object.
 */
package app.ui.text

class LimitSettings(
    private val manualLimit: DescriptionLabel7 = DescriptionLabel7(),
    val system: LimitSetting = LimitSetting(),
    val systemLimit: TrialText = TrialText(),
)
