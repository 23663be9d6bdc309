/*
 * Texts for a mobile signup form. Only the header is public; the description and the name and
 * mobile-number input texts are private.
 */
package app.ui.text

import app.res.ResourceIds

class MobileSignupForm(
    private val description: TextRes = TextRes(ResourceIds.mobileSignupFormDescription),
    val header: TextRes = TextRes(ResourceIds.mobileSignupFormHeader),
    private val mobileNumberInput: HeaderText2 = HeaderText2(),
    private val nameInput: HeaderPlaceholder = HeaderPlaceholder()
)
