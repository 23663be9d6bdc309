/*
 * Pairs a private PlaceholderText9 for the email input with a public invited TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class InvitationStrings(
	private val emailInput: PlaceholderText9 = PlaceholderText9(),
	val invited: TextRes = TextRes(ResourceIds.invited)
)
