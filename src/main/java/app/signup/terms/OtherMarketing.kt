/*
 * Marketing consent held as a single flag, unlike the three-flag KoreanMarketing.
 */
package app.signup.terms

data class OtherMarketing(override var isChecked: Boolean = false) : MarketingState
