/*
 * Bundles nine text holders, each default-constructed unless a caller passes its own.
 */
package app.ui.text

/**
 * Five properties are public vals; the other four are private and readable only inside the class.
 */
class SecuritySettings(
  private val activateBiometrics: PasscodePrompts = PasscodePrompts(),
  val activateBiometricsPrompt: DescriptionTitle15 = DescriptionTitle15(),
  val activateLockApp: PasscodePrompts2 = PasscodePrompts2(),
  val changePasscode: PasscodeTexts = PasscodeTexts(),
  private val deactivateBiometrics: PasscodePrompts3 = PasscodePrompts3(),
  val deactivateBiometricsPrompt: DescriptionTitlePair = DescriptionTitlePair(),
  private val deactivateLockApp: PasscodeMessages = PasscodeMessages(),
  private val modal: PasscodeErrors = PasscodeErrors(),
  val unlockApp: PasscodeText = PasscodeText()
)
