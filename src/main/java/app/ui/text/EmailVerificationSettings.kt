/*
 * Pairs a private RoutingHolder named callNumber with a public ButtonData, both constructed fresh
 * when omitted.
 */
package app.ui.text

class EmailVerificationSettings(
	private val callNumber: RoutingHolder = RoutingHolder(),
	val emailVerification: ButtonData = ButtonData()
)
