/*
 * Holds paired activate and deactivate labels for the app lock and for biometrics, plus a
 * change-passcode label, each built by default from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class LockSettingsLabels(
    val activate_biometrics: UiText = UiText(ResourceIds.lockActivateBiometrics),
    val activate_lock_app: UiText = UiText(ResourceIds.lockActivateLockApp),
    val change_passcode: UiText = UiText(ResourceIds.lockChangePasscode),
    val deactivate_biometrics: UiText = UiText(ResourceIds.lockDeactivateBiometrics),
    val deactivate_lock_app: UiText = UiText(ResourceIds.lockDeactivateLockApp)
)
