/*
 * Holds a LaterUseDialogText as useBiometrics, built fresh when omitted.
 */
package app.ui.text

class BiometricsSetting(val useBiometrics: LaterUseDialogText = LaterUseDialogText())
