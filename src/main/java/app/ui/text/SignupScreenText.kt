/*
 * Collects the signup screen's texts: plain TextResource fields for toasts, buttons and the title,
 * plus nested text holders for the name and password inputs, the terms checks and email
 * verification.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so SignupScreenText() builds the full default set, and copy(title
 * = ...) replaces one entry while the rest keep their defaults.
 */
data class SignupScreenText(
    val googleLinkingSuccessToast: TextResource = TextResource(ResourceIds.signupGoogleLinkingSuccessToast),
    val googlePrefilledEmailToast: TextResource = TextResource(ResourceIds.signupGooglePrefilledEmailToast),
    val nameInput: PlaceholderHolder7 = PlaceholderHolder7(),
    val password: ShortDescription = ShortDescription(),
    val passwordInput: PlaceholderOnlyText = PlaceholderOnlyText(),
    val requiredAccountToast: TextResource = TextResource(ResourceIds.signupRequiredAccountToast),
    val samlPrefilledEmailToast: TextResource = TextResource(ResourceIds.signupSamlPrefilledEmailToast),
    val signupButton: TextResource = TextResource(ResourceIds.signupButton),
    val startWithEmail: TextResource = TextResource(ResourceIds.signupStartWithEmail),
    val startWithGoogle: TextResource = TextResource(ResourceIds.signupStartWithGoogle),
    val terms: ChecksSection = ChecksSection(),
    val title: TextResource = TextResource(ResourceIds.signupTitle),
    val verifyEmail: VerificationTexts = VerificationTexts(),
)
