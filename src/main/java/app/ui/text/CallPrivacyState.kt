/*
 * Groups the call privacy text holders, each defaulting to a fresh instance, so calling the
 * constructor with no arguments builds the whole set.
 */
package app.ui.text

class CallPrivacyState(private val badge: SubscriptionNoticeState = SubscriptionNoticeState(),
    private val call: DescriptionTitleLabels = DescriptionTitleLabels(),
    private val callToPhonenumber: DescriptionHolder14 = DescriptionHolder14(),
    private val privateMeet: DescriptionContentState = DescriptionContentState(),
    private val almeMex: DescriptionTitleText = DescriptionTitleText())
