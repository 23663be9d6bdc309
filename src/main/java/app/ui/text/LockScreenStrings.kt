/*
 * Groups every lock screen string, both plain resources and nested string groups, each built from
 * its defaults when omitted.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * A no-argument call builds the whole default tree, and copy swaps out single entries such as the
 * toast group.
 */
data class LockScreenStrings(
    val biometrics: TextRes = TextRes(ResourceIds.lockScreenBiometrics),
    val changePasscode: TextRes = TextRes(ResourceIds.lockScreenChangePasscode),
    val footer: DescriptionText24 = DescriptionText24(),
    val lockApp: TextRes = TextRes(ResourceIds.lockScreenLockApp),
    val modal: BiometricsSetting = BiometricsSetting(),
    val title: TextRes = TextRes(ResourceIds.lockScreenTitle),
    val toast: LockSettingsLabels = LockSettingsLabels()
)
