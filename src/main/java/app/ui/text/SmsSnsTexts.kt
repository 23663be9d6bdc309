/*
 * Holds the SMS and SNS text groups privately; both count in equality.
 */
package app.ui.text

data class SmsSnsTexts(
    private val sms: MessageHolder2 = MessageHolder2(),
    private val sns: AcceptMessageText = AcceptMessageText(),
)
