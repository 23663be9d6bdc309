/*
 * Marketing consent split into SMS, app-push and email flags.
 */
package app.signup.terms

data class KoreanMarketing(
    var smsChecked: Boolean = false,
    var appPushChecked: Boolean = false,
    var emailChecked: Boolean = false,
) : MarketingState {

    /**
     * True only if all three flags are; setting it writes the value to all three.
     */
    override var isChecked: Boolean
        get() = smsChecked && appPushChecked && emailChecked
        set(value) {
            smsChecked = value
            appPushChecked = value
            emailChecked = value
        }

}
