/*
 * Gathers the edit account texts: plain TextRes values for the password actions and the title,
 * plus nested holder objects for email, mobile number, name and message translation.
 */
package app.ui.text

import app.res.ResourceIds

class EditAccountStrings(
	val changePassword: TextRes = TextRes(ResourceIds.changePassword),
	val editEmail: FooterPlaceholder = FooterPlaceholder(),
	val editMobileNumber: PlaceholderText11 = PlaceholderText11(),
	val editName: PlaceholderItem = PlaceholderItem(),
	val messageTranslate: AutoManualText = AutoManualText(),
	val setPassword: TextRes = TextRes(ResourceIds.setPassword),
	val title: TextRes = TextRes(ResourceIds.editAccountTitle)
)
