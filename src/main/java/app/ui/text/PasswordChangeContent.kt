/*
 * Collects the texts of a password change screen: labels, inputs, header, changing message and
 * success toast. Plain strings are TextRes bound to their own resource ids, while the inputs, the
 * new password description and the toast use their own types. Only header and success are public.
 */
package app.ui.text

import app.res.ResourceIds

class PasswordChangeContent(
    private val changingMessage: TextRes = TextRes(ResourceIds.passwordChangeChangingMessage),
    private val currentPasswordInput: PlaceholderLabel3 = PlaceholderLabel3(),
    private val currentPasswordLabel: TextRes = TextRes(ResourceIds.passwordChangeCurrentPasswordLabel),
    val header: TextRes = TextRes(ResourceIds.passwordChangeHeader),
    private val newConfirmPasswordLabel: TextRes = TextRes(ResourceIds.passwordChangeNewConfirmPasswordLabel),
    private val newPassword: DescriptionText19 = DescriptionText19(),
    private val newPasswordConfirmationInput: PlaceholderText15 = PlaceholderText15(),
    private val newPasswordInput: PlaceholderText17 = PlaceholderText17(),
    private val newPasswordLabel: TextRes = TextRes(ResourceIds.passwordChangeNewPasswordLabel),
    val success: ToastMessage2 = ToastMessage2(),
)
