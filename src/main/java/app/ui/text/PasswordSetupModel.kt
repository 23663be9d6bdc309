/*
 * Groups the texts for a password setup screen: password and confirmation inputs with their
 * labels, a private header and a success toast. Every parameter has a default, so a no-argument
 * call builds the full set.
 */
package app.ui.text

import app.res.ResourceIds

class PasswordSetupModel(
    val confirmPasswordInput: PlaceholderState4 = PlaceholderState4(),
    val confirmPasswordLabel: TextRes = TextRes(ResourceIds.passwordSetupConfirmPasswordLabel),
    private val header: TextRes = TextRes(ResourceIds.passwordSetupHeader),
    val passwordInput: PlaceholderSettings = PlaceholderSettings(),
    val passwordLabel: TextRes = TextRes(ResourceIds.passwordSetupPasswordLabel),
    val success: ToastText2 = ToastText2(),
)
