/*
 * Assembles the texts for an email verification screen from nested holders for the banner, code
 * input, content, existing-email error and modal.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Each nested part is built with its own defaults, and requesting a validation code is the only
 * plain UiText here.
 */
class EmailVerificationScreen(
    val banner: DescriptionAndTitle2 = DescriptionAndTitle2(),
    val code_input: ModalPlaceholder = ModalPlaceholder(),
    private val content: TitleLabel7 = TitleLabel7(),
    val email_exists: ErrorConfig = ErrorConfig(),
    private val modal: SendMessageStrings = SendMessageStrings(),
    private val request_validation_code: UiText = UiText(ResourceIds.emailVerificationRequestValidationCode)
)
